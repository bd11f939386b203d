/*
 * Schedules a repeating wake-up alarm that broadcasts to this receiver, which then posts a
 * notification opening the sign-in screen. The alarm's PendingIntent is rebuilt the same way by
 * each scheduling and cancelling call, so cancelAlarm matches the one set earlier.
 * startRepeatingAlarm cancels before setting, leaving one alarm.
 */
package refactor.business;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;

/**
 * Daily sign-in reminder: the alarm set here posts a notification that opens the sign-in screen.
 */
public class FZSignInNotifyReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "sign_in_notify";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openIntent = AptIntent.create(FZIntentCreator.class).signInActivity(context);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this intent; FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O; creating an existing channel again does not
                // duplicate it, so this can run on every broadcast.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(context.getString(R.string.module_home_daily_clock_notify));
            builder.setContentIntent(pendingIntent);
            // The fixed id 0 makes each reminder replace the previous one instead of stacking.
            manager.notify(0, builder.build());
        }
    }

    public static void startRepeatingAlarm(Context context, long triggerAtMillis, long intervalMillis) {
        cancelAlarm(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; since Android 4.4 repeating alarms
        // are inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, createAlarmIntent(context));
    }

    public static void setAlarm(Context context, long triggerAtMillis, int intervalMillis) {
        // The int interval widens to long unchanged.
        startRepeatingAlarm(context, triggerAtMillis, intervalMillis);
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createAlarmIntent(context));
    }

    private static PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, FZSignInNotifyReceiver.class);
        // Same component, request code 0 and flags each time, so this PendingIntent equals the
        // scheduled one and cancel finds it.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
