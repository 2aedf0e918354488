/*
 * Schedules and cancels the reminder alarm that broadcasts to LoongggAlarmReceiver. Both methods
 * build the same explicit intent (same action, package, component) with request code
 * ALARM_REQUEST_CODE, so cancelAlarm matches what scheduleAlarm set.
 */
package com.lormevio.sports.fitness.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lormevio.sports.fitness.broadcast.LoongggAlarmReceiver;

public class AlarmHelper {
    public static final int ALARM_REQUEST_CODE = 1000;
    public static final int SECOND_REQUEST_CODE = 2000;


    public static void cancelAlarm(Context context) {
        // The intent must match scheduleAlarm's exactly, or the cancel call would not find the
        // pending alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, new Intent(LoongggAlarmReceiver.ACTION_ALARM).setPackage(context.getPackageName()).setComponent(new ComponentName(context, LoongggAlarmReceiver.class)), PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmMgr.cancel(pi);
    }

    /**
     * @param currentMillis 毫秒
     */
    public static void scheduleAlarm(Context context, long currentMillis, long intervalMillis) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(LoongggAlarmReceiver.ACTION_ALARM);
        intent.setPackage(context.getPackageName());
        intent.setComponent(new ComponentName(context, LoongggAlarmReceiver.class));
        // FLAG_CANCEL_CURRENT drops any existing PendingIntent with this request code, so each
        // call replaces the earlier alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Fires once at currentMillis + intervalMillis; with now and INTERVAL_DAY that is 24
            // hours later, and the receiver schedules the next one.
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, currentMillis + intervalMillis, alarmIntent);
        } else {
            // Before KitKat the repeat interval is always INTERVAL_DAY, whatever intervalMillis
            // is; intervalMillis only shifts the first trigger.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, currentMillis + intervalMillis, AlarmManager.INTERVAL_DAY, alarmIntent);
        }
    }
}
