/*
 * Robolectric tests of what application start-up leaves behind and of several helpers: the daemon
 * service start and its 20-second alarm, the 100 MB HTTP cache, the launch of HomeActivity, a
 * reminder alarm and its notification, cancelling that alarm, weekday numbering, single push
 * registration and the JavaScript page-link bridge. All tests share the Robolectric application
 * and its shadow alarm manager; alarmFor finds an alarm by its target class, and setClock fixes
 * the wall clock so weekday-dependent code gives repeatable results.
 */
package com.lormevio.sports.fitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.SystemClock;
import android.webkit.WebView;

import com.lormevio.sports.fitness.activity.HomeActivity;
import com.lormevio.sports.fitness.application.Fitness;
import com.lormevio.sports.fitness.broadcast.LoongggAlarmReceiver;
import com.lormevio.sports.fitness.helper.AlarmHelper;
import com.lormevio.sports.fitness.helper.JsBridge;
import com.lormevio.sports.fitness.run.RunWorkService;
import com.sports.tryfits.common.utils.RandomUtils;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

/**
 * Instrumenting the utils package lets Robolectric reroute System.currentTimeMillis in RandomUtils
 * to its shadow clock, which setClock sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sports.tryfits.common.utils")
public class FitnessTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86400000, held as a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private static void setClock(int day) {
        Calendar calendar = Calendar.getInstance();
        // Noon keeps the chosen day from shifting under time-zone offsets; set leaves the current
        // milliseconds in place, so only the second is fixed.
        calendar.set(2026, Calendar.DECEMBER, day, 12, 0, 0);
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
    }

    private ScheduledAlarm alarmFor(Class<?> target) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matches on the component class of the intent saved in the alarm's PendingIntent; the
            // first match wins, and null means no alarm for that class, which the cancel test
            // relies on.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(target.getName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void startsDaemonHttpCacheAndHome() throws Exception {
        // The first started service must already be RunWorkService, so start-up has started it
        // before the test body runs.
        assertEquals(RunWorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The repeat interval DaemonManager must have been given, in milliseconds.
        assertEquals(20000, alarmFor(RunWorkService.class).interval);

        // Polls for up to 600 × 50 ms = 30 seconds, since the cache may be installed off the main
        // thread and getInstalled stays null until then.
        for (int i = 0; i < 600 && HttpResponseCache.getInstalled() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(100L * 1024 * 1024, HttpResponseCache.getInstalled().maxSize());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume; the activity must not finish itself on launch.
        assertFalse(Robolectric.buildActivity(HomeActivity.class, launch).setup().get().isFinishing());
    }

    @Test
    public void firedReminderNotifiesAndSchedulesNextDay() {
        setClock(14); // a Monday
        long now = System.currentTimeMillis();
        // The clock is fixed first so that the weekday-dependent reminder text is predictable.
        AlarmHelper.scheduleAlarm(app, now, 1000);
        alarms.fireAlarm(alarmFor(LoongggAlarmReceiver.class));
        // Idling the main looper lets the fired broadcast reach the receiver before anything is
        // checked.
        shadowOf(app.getMainLooper()).idle();

        // The reminder must be posted under notification id 1001 and open HomeActivity when
        // tapped.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("新的一周开始了，快来训练一下吧。", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing must reschedule the reminder at least a full day after now.
        assertTrue(alarmFor(LoongggAlarmReceiver.class).triggerAtTime >= now + DAY);
    }

    @Test
    public void cancelRemovesScheduledReminder() {
        AlarmHelper.scheduleAlarm(app, System.currentTimeMillis(), DAY);
        AlarmHelper.cancelAlarm(app);
        // After cancelling, no alarm for the receiver remains, so alarmFor returns null.
        assertNull(alarmFor(LoongggAlarmReceiver.class));
    }

    @Test
    public void dayOfWeekRunsFromSundayToSaturday() {
        setClock(13);
        // Both ends are checked: day 13 must read as Sunday (0) and day 19 as Saturday (6).
        assertEquals(0, RandomUtils.getDayOfWeek());
        setClock(19);
        assertEquals(6, RandomUtils.getDayOfWeek());
    }

    @Test
    public void enablePushRegistersOnce() {
        Fitness.enablePush();
        Fitness.enablePush();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PushCallbacks");
        // Two calls must give exactly one log line under the PushCallbacks tag, so push registers
        // once; a line ending in null would mean no token was delivered.
        assertEquals(1, logs.size());
        assertFalse(logs.get(0).msg.endsWith("null"));
    }

    @Test
    public void pageLinkOpensViewIntentAndEmptyIsIgnored() throws Exception {
        WebView webView = new WebView(app);
        JsBridge.addJsInterface(webView);
        // The bridge object is looked up under the name tryfitsApp that addJsInterface gives it.
        JsBridge.JsInterface js = (JsBridge.JsInterface) shadowOf(webView).getJavascriptInterface("tryfitsApp");
        js.clickTryfits(1, "");
        // An empty URL must start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        Field field = JsBridge.class.getDeclaredField("URL_PREFIX");
        // URL_PREFIX is private, so reflection reads it instead of copying its value into the
        // test.
        field.setAccessible(true);
        String prefix = (String) field.get(null);
        js.clickTryfits(1, prefix + "://plan?id=7");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals((prefix + "://plan?id=7").replace(prefix, "tryrunning"), opened.getDataString());
    }
}
