/*
 * Posts the daily check-in reminder notification whenever the alarm fires, then re-arms the alarm
 * for the next noon in GMT+8. One scheduleAlarm call therefore keeps the reminder repeating daily
 * until cancelAlarm is called. The title and icon come from the AppService found through Router,
 * and tapping the notification opens DailyClockActivity.
 */
package com.fz.module.home.dailyClock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fz.module.home.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppService;

import java.util.Calendar;
import java.util.TimeZone;

public class DailyClockNotifyReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    AppService appService = (AppService) Router.getInstance().navigation("/serviceApp/app");
    Intent openIntent = new Intent(context, DailyClockActivity.class);
    // Defaults used when Router returns no AppService: an empty title and icon resource 0.
    String title = "";
    int iconRes = 0;
    if (appService != null) {
      title = appService.getAppName();
      iconRes = appService.getAppIcon();
    }
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      Notification.Builder builder = new Notification.Builder(context);
      builder.setAutoCancel(true);
      builder.setSmallIcon(iconRes);
      builder.setDefaults(Notification.DEFAULT_ALL);
      builder.setContentTitle(title);
      builder.setContentText(context.getString(R.string.module_home_daily_clock_notify));
      if (pendingIntent != null) {
        builder.setContentIntent(pendingIntent);
      }
      // Notification id 0 is reused, so each reminder replaces the previous one instead of
      // stacking.
      manager.notify(0, builder.build());
    }
    scheduleAlarm(context, getNextNoonMillis());
  }

  public static void scheduleAlarm(Context context, long time) {
    // Cancels first so only one pending alarm exists. createAlarmIntent builds an equal
    // PendingIntent each time (same component, request code 0), which is what lets cancel match
    // the alarm set earlier.
    cancelAlarm(context);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.set(AlarmManager.RTC_WAKEUP, time, createAlarmIntent(context));
  }

  public static void cancelAlarm(Context context) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(createAlarmIntent(context));
  }

  private static PendingIntent createAlarmIntent(Context context) {
    Intent intent = new Intent(context, DailyClockNotifyReceiver.class);
    return PendingIntent.getBroadcast(context, 0, intent, 0);
  }

  /**
   * Example: at 09:30 GMT+8 this returns 12:00 today. At 12:05 today's noon is already past, so
   * one day is added and 12:00 tomorrow is returned. At exactly noon the time is not earlier than
   * now, so today's noon is returned.
   */
  public static long getNextNoonMillis() {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, 12);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    return calendar.getTimeInMillis();
  }
}
