/*
 * Hands any URL string to the system as a view intent, so whichever installed app handles that
 * scheme or link opens it.
 */
package com.lormevio.sports.fitness.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlRouter {

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
