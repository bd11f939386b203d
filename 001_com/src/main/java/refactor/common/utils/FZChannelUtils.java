/*
 * Looks up the channel in the application's meta-data, giving "" when the package, the meta-data
 * bundle or the key is missing.
 */
package refactor.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the UMENG_CHANNEL meta-data of the application.
 */
public class FZChannelUtils {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    // toString also covers a value the manifest parser stored as a number rather
                    // than a string.
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }
}
