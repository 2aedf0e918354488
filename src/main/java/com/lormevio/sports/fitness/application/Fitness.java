/*
 * Acts as the app's Application: onCreate starts the work daemon, registers the messaging app,
 * initializes ads, then hands share/analytics, cache and HTTP setup to an IO thread so startup
 * does not wait for them. It also stores the application context in a static field, which
 * enablePush later uses to register the push client at most once per process. Callers must
 * therefore invoke enablePush only after onCreate has run.
 */
package com.lormevio.sports.fitness.application;

import android.content.Context;
import android.content.res.Configuration;

import com.lormevio.push.PushClient;
import com.lormevio.sports.fitness.ad.AdManager;
import com.lormevio.sports.fitness.broadcast.PushCallbacks;
import com.lormevio.sports.fitness.run.RunWorkService;
import com.lormevio.sports.fitness.service.daemon.DaemonManager;
import com.sports.tryfits.common.http.HttpManager;
import com.sports.tryfits.common.utils.AppUtils;
import com.sports.tryfits.common.utils.CacheConfigurator;
import com.sports.tryfits.common.utils.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * sdk init
 */
public class Fitness extends BaseApplication {
    public static Context appContext;
    private static final String logTag = "FitnessApplication";
    private long startTime;

    /**
     * Guards push registration; onCreate resets it, and enablePush sets it after the first
     * successful register call.
     */
    private static Boolean pushRegistered = false;

    public static void enablePush() {
        Logger.i(logTag, "开启推送设置！");
        // Fast path: once registered, return without taking the lock.
        if (pushRegistered) {
            return;
        }
        synchronized (pushRegistered) {
            // Re-checked inside the lock so two callers that both passed the first check do not
            // register twice.
            if (!pushRegistered) {
                PushClient.with(appContext)
                        .setDebug(false)
                        .setPrimaryKeys("", "")
                        .setSecondaryKeys("", "")
                        .setCallback(PushCallbacks.getInstance())
                        .register();

                pushRegistered = true;

            }

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reset first and set appContext before anything else, since enablePush and the background
        // init below read appContext.
        pushRegistered = false;
        appContext = this.getApplicationContext();

        startTime = System.currentTimeMillis();
        Logger.i(logTag, "startTime = " + startTime);


        DaemonManager.start(this, RunWorkService.class, 20000);

        WXAPIFactory.createWXAPI(appContext, "").registerApp("");


        /** init ad sdk  */
        AdManager.init(this);

        // Logs the milliseconds spent since startTime on the daemon start, app registration and ad
        // init above.
        Logger.i(logTag, "registerApp = " + (System.currentTimeMillis() - startTime));


        // Flowable.just(0) emits a single item on an IO thread, so the consumer runs once, off the
        // main thread; onCreate returns before it finishes, so anything that uses sharing, the
        // cache or HttpManager right after launch may run before this init is done.
        initDisposable = Flowable.just(0).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                initShareSdk();
                // Cache holds up to 100 entries (as set by setMaxSize), which expire after 24
                // hours and are cleaned automatically.
                CacheConfigurator
                        .getInstance()
                        .init(appContext)
                        .setDebug(false)
                        .setEnabled(true)
                        .setMaxSize(100)
                        .setStrict(false)
                        .setExpiry(24L, TimeUnit.HOURS)
                        .setAutoClean(true);


                //初始化http请求框架
                HttpManager.getInstance().init();
            }
        });
    }

    Disposable initDisposable;

    /**
     * Runs on the IO thread from onCreate; it initializes analytics with the channel from
     * AppUtils, turns off SDK logging and uncaught-exception capture, requires authorization when
     * fetching user info, then sets the per-platform share keys.
     */
    private void initShareSdk() {
//        umeng analytics 初始化
        UMConfigure.init(this, "", AppUtils.getChannel(appContext, false), 1, "");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setSinaWeibo("", "", "http://sns.whalecloud.com");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.d(logTag, "onTerminate");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.d(logTag, "");


    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.d(logTag , "onTrimMemory");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d(logTag, "onConfigurationChanged");

    }


}
