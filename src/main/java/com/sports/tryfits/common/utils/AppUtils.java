/*
 * Reads two app identity values: a channel name from the manifest's application meta-data, and a
 * random id made once per install and kept in shared preferences.
 */
package com.sports.tryfits.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class AppUtils {

    /**
     * @return the distribution channel in the manifest's meta-data
     */
    public static String getChannel(Context context, boolean debug) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Gives null when the app has no meta-data bundle or no string under this key.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @return an id made once for this install
     */
    public static synchronized String getIdentifier(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_utils", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // next call in this process already sees the id; clearing app data removes it and a
            // new one is made.
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
