/*
 * Stand-in for the ad SDK, which is not rebuilt here: init shows no ads.
 */
package com.lormevio.sports.fitness.ad;

import android.content.Context;

public class AdManager {

    public static void init(Context context) {
    }
}
