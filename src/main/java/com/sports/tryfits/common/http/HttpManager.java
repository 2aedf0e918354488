/*
 * Installs a process-wide disk cache for HttpURLConnection responses, switched on and sized by the
 * CacheConfigurator singleton.
 */
package com.sports.tryfits.common.http;

import android.net.http.HttpResponseCache;

import com.sports.tryfits.common.utils.CacheConfigurator;

import java.io.File;
import java.io.IOException;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * installs the http response cache that CacheConfigurator sets up
     */
    public void init() throws IOException {
        // CacheConfigurator.init must have run first, or getContext returns null and getCacheDir
        // throws.
        CacheConfigurator config = CacheConfigurator.getInstance();
        if (config.isEnabled()) {
            File dir = new File(config.getContext().getCacheDir(), "http");
            // maxSize counts megabytes: 100 gives 100 × 1024 × 1024 = 104857600 bytes, and the
            // long literals keep the product from overflowing int.
            HttpResponseCache.install(dir, config.getMaxSize() * 1024L * 1024L);
        }
    }
}
