/*
 * Starts a service once now, then schedules an alarm that starts it again every interval, so it
 * keeps being started after it stops.
 */
package com.lormevio.sports.fitness.service.daemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class DaemonManager {

    public static void start(Context context, Class<? extends Service> serviceClass, long intervalMillis) {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls for one service reuse one
        // PendingIntent, so setRepeating replaces the earlier alarm instead of adding another.
        PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first repeat comes one interval from now on the elapsed clock, which keeps counting
        // through sleep, and WAKEUP wakes the device; an interval of 20000 gives a start every 20
        // seconds.
        alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, pi);
    }
}
