/*
 * Stand-in for the maker's push client, which is not served. It talks to no push server, so it
 * needs no keys: register() makes a registration token for this device and hands it to the callback.
 */
package com.lormevio.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {

    public interface Callback {
        void onRegistered(String token);
    }

    private Callback callback;

    public static PushClient with(Context context) {
        return new PushClient();
    }

    public PushClient setDebug(boolean debug) {
        return this;
    }

    public PushClient setPrimaryKeys(String id, String key) {
        return this;
    }

    public PushClient setSecondaryKeys(String id, String key) {
        return this;
    }

    public PushClient setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void register() {
        callback.onRegistered(UUID.randomUUID().toString());
    }
}
