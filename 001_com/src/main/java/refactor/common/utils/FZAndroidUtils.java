/*
 * Reads device and package facts through system services and the package manager, each method on
 * its own with no shared state. Missing services, permissions, packages or algorithms come back as
 * "" or false instead of as exceptions; getVersionName catches only an unknown package.
 */
package refactor.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * Device and package facts.
 */
public class FZAndroidUtils {

    /**
     * UnionPay's SE pay (Huawei / Samsung / Mi Pay) works through host card emulation, which needs
     * Android 4.4 (KitKat).
     */
    public static boolean isSePayUnsupported() {
        // KITKAT is API level 19, so this is true only on API 18 and below.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The device id, or "" when it can't be read (no permission, no phone).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null manager (no telephony service) and a null id both end as "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network gives null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A wifi network that is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The digest (algorithm such as "MD5") of the package's first signing certificate, as
     * upper-case hex; "" when the package or algorithm is unknown.
     */
    public static String getSignature(Context context, String packageName, String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed; an unknown algorithm name throws
            // NoSuchAlgorithmException, caught below.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask maps the signed byte to 0–255, so -1 becomes "FF" and 10 becomes "0A";
                // a 16-byte MD5 digest gives 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
