/*
 * Receives the push client's registration result and only logs the token at info level under the
 * PushCallbacks tag; one shared instance serves every registration.
 */
package com.lormevio.sports.fitness.broadcast;

import com.lormevio.push.PushClient;
import com.sports.tryfits.common.utils.Logger;

public class PushCallbacks implements PushClient.Callback {
    private static final String LOG_TAG = "PushCallbacks";
    private static final PushCallbacks INSTANCE = new PushCallbacks();

    public static PushCallbacks getInstance() {
        return INSTANCE;
    }

    @Override
    public void onRegistered(String token) {
        Logger.i(LOG_TAG, "onRegistered token = " + token);
    }
}
