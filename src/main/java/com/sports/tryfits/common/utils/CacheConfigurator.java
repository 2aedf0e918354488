/*
 * Holds the HTTP cache settings in one shared instance, filled through chained setters that each
 * return it and read back by HttpManager.init. init(Context) should run before HttpManager.init so
 * the context is set rather than null. Only the context, enabled and maxSize have getters; the
 * other settings are stored and never read here.
 */
package com.sports.tryfits.common.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class CacheConfigurator {
    private static final CacheConfigurator INSTANCE = new CacheConfigurator();

    private Context context;
    private boolean debug;
    /**
     * False by default, so no cache is installed until setEnabled(true) is called.
     */
    private boolean enabled;
    /**
     * Megabytes, as HttpManager multiplies it by 1024 × 1024; 0 by default.
     */
    private int maxSize;
    private boolean strict;
    private long expiryMillis;
    private boolean autoClean;

    public static CacheConfigurator getInstance() {
        return INSTANCE;
    }

    public CacheConfigurator init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held past its life.
        this.context = context.getApplicationContext();
        return this;
    }

    public CacheConfigurator setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public CacheConfigurator setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CacheConfigurator setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public CacheConfigurator setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public CacheConfigurator setExpiry(long duration, TimeUnit unit) {
        // Kept in milliseconds: setExpiry(7, TimeUnit.DAYS) stores 604800000.
        this.expiryMillis = unit.toMillis(duration);
        return this;
    }

    public CacheConfigurator setAutoClean(boolean autoClean) {
        this.autoClean = autoClean;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
