/*
 * Reports through NotificationManagerCompat whether the app may post notifications. It also opens
 * the system screen where the user turns them on: the app's notification settings on Android O and
 * later, and the app details page before that.
 */
package refactor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the system screen where the user turns them on.
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Older systems have no notification-settings action, so the app details page is
            // addressed by a package: URI.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // A context that is not an Activity, such as the application, can start an activity only
        // in a new task, so the flag is added for that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
