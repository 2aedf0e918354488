/*
 * Handles the daily reminder alarm: each broadcast first arms the next alarm one day ahead, then
 * posts a high-priority notification that opens HomeActivity. The text is picked from a
 * seven-entry message array by the value of RandomUtils.getDayOfWeek(). On Android O and later it
 * creates the notification channel, keyed by the package name, before posting.
 */
package com.lormevio.sports.fitness.broadcast;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lormevio.sports.fitness.R;
import com.lormevio.sports.fitness.activity.HomeActivity;
import com.lormevio.sports.fitness.helper.AlarmHelper;
import com.sports.tryfits.common.utils.RandomUtils;
import com.sports.tryfits.common.utils.AppUtils;

public class LoongggAlarmReceiver extends BroadcastReceiver {
    public static final String ACTION_ALARM = "com.sports.tryrunning.alarm";
    /**
     * Used both as the PendingIntent request code and the notification id, so each new reminder
     * replaces the previous one.
     */
    private final int notificationId = 1001;
    private final String title = "";
    /**
     * Seven entries, indexed by RandomUtils.getDayOfWeek(), so that value must stay within 0 to 6.
     */
    private final String[] messages = new String[]{"总结一下本周的训练成果，再练一组吧。",
            "新的一周开始了，快来训练一下吧。",
            "虽然很辛苦，但是今天不要放弃训练哦。",
            "这周已经过去一半了，快来训练庆祝一下吧。",
            "练起来，只有汗水才是你的解药。",
            "",
            "休息日还能坚持训练，你已经把其他人甩在后面了。"};
    private final long intervalMillis = AlarmManager.INTERVAL_DAY;

    @Override
    public void onReceive(Context context, Intent intent) {
        // From KitKat on, AlarmHelper uses setExact, which fires only once, so the receiver
        // re-arms itself here for now plus one day; on older versions setRepeating already
        // repeats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AlarmHelper.scheduleAlarm(context, System.currentTimeMillis(), intervalMillis);
        }

        Intent clickIntent = new Intent(context, HomeActivity.class);
        clickIntent.setComponent(new ComponentName(context, HomeActivity.class));

        String pkg = context.getPackageName();

        // FLAG_UPDATE_CURRENT reuses the same PendingIntent for request code 1001 and refreshes
        // its extras rather than creating a new one.
        PendingIntent pi = PendingIntent.getActivity(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messages[RandomUtils.getDayOfWeek()]).setBigContentTitle("");

        // The channel id is the package name, which matches the channel created below on Android O
        // and later.
        Notification notification = new NotificationCompat.Builder(context, pkg)
                .setContentTitle(title)
                .setContentText(messages[RandomUtils.getDayOfWeek()])
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .build();


        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a notification manager nothing is posted, but the next alarm has already been
        // scheduled above.
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's display name is the package name plus the hash code of the app
            // identifier, for example "pkg.12345".
            String name = pkg + "." + AppUtils.getIdentifier(context).hashCode();
            NotificationChannel channel = new NotificationChannel(pkg, name, NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }

        nm.notify(notificationId, notification);
    }
}
