/*
 * Exposes a JsInterface object to page scripts under the name "tryfitsApp". Its clickTryfits
 * handler passes URLs that start with URL_PREFIX to UrlRouter, replacing the prefix with
 * "tryrunning" when the two differ.
 */
package com.lormevio.sports.fitness.helper;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sports.tryfits.common.utils.Logger;

import java.lang.ref.WeakReference;

public class JsBridge {
    private static final String JS_INTERFACE_NAME = "tryfitsApp";
    private static final String LOG_TAG = "JsBridgeHelper";
    private static final String URL_PREFIX = "";



    public static void addJsInterface(WebView webView) {
        if (webView != null) {
            webView.addJavascriptInterface(new JsInterface(webView.getContext()), JS_INTERFACE_NAME);
        }
    }



    public static class JsInterface {
        /**
         * Held weakly so the bridge does not keep the context alive; get() may return null once
         * the context is gone, and that null goes to UrlRouter as is.
         */
        private WeakReference<Context> contextRef;

        public JsInterface(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * The WebView calls annotated methods on its own background thread, not the main thread.
         */
        @JavascriptInterface
        public void clickTryfits(int curUserId, String url) {
            Logger.i(LOG_TAG , "clickTryfits = "+ url);


            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (url.startsWith(URL_PREFIX)) {
                if (!TextUtils.equals(URL_PREFIX, "tryrunning")) {
                    // String.replace changes every occurrence of the prefix in the URL, not only
                    // the leading one.
                    UrlRouter.open(contextRef.get(), url.replace(URL_PREFIX, "tryrunning"));
                } else {
                    UrlRouter.open(contextRef.get(), url);
                }
            }
        }

    }
}
