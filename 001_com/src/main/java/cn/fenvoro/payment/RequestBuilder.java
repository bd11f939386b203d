/*
 * Collects device and app details into the DeviceInfo that PayManager.init builds once and that
 * every WxPayApi call there sends. buildRequest fills in the id, the Android ID, a network label
 * from getNetworkType, the OS release, the package name and an encoding of the first signing
 * certificate from getSignatures; the MAC address is always empty. The helpers log and return an
 * empty string or null on trouble, so buildRequest still returns a request, with an empty network
 * or sign field.
 */
package cn.fenvoro.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.fenvoro.commons.log.Logger2;
import cn.fenvoro.commons.util.SignUtil;
import cn.fenvoro.device.DeviceInfo;

public final class RequestBuilder {

    public static DeviceInfo buildRequest(Context context, String appId) {
        DeviceInfo req = new DeviceInfo();
        req.setAppId(appId);
        //设备id，不是imei
        req.setDeviceId(Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        //网络类型，WIFI/2G/3G/4G 或网络子类型名
        req.setNetwork(getNetworkType(context));
        //mac地址，未采集
        req.setMacAddress("");
        //操作系统版本
        req.setOsVersion(Build.VERSION.RELEASE);
        //包名
        req.setPackageName(context.getPackageName());
        Signature[] signs = getSignatures(context, context.getPackageName());
        //包签名
        String sign = "";
        // Only the first signature is used; a null or empty array leaves sign as "" and logs a
        // warning.
        if (null != signs && signs.length != 0) {
            // SignUtil.encode turns the certificate bytes into the packageSign string, which is
            // also written to Logcat under the tag SIGN.
            sign = SignUtil.encode(signs[0].toByteArray());
            Log.i("SIGN",sign);
        } else {
            Logger2.logWarning("signs is null");
        }
        req.setPackageSign(sign);
        return req;
    }

    private static String getNetworkType(Context context) {
        // Stays "" for no active network, a disconnected one, a type that is neither WIFI nor
        // mobile, or any exception.
        String netType = "";
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return netType;
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                // Starting from the subtype name means an unlisted mobile subtype keeps its own
                // name as the label.
                netType = networkInfo.getSubtypeName();
                // Known subtypes map to generation labels: for example LTE gives "4G", HSPA gives
                // "3G" and EDGE gives "2G".
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = "4G";
                        break;
                    default:
                        // An unlisted subtype named TD-SCDMA, WCDMA or CDMA2000, in any case,
                        // becomes "3G"; other names are returned as they are.
                        if (netType.equalsIgnoreCase("TD-SCDMA")
                                || netType.equalsIgnoreCase("WCDMA")
                                || netType.equalsIgnoreCase("CDMA2000")) {
                            netType = "3G";
                        }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null ConnectivityManager, yields "" after logging.
            Logger2.logException(e, "getNetworkInfo exception");
            return "";
        }
        return netType;

    }

    private static Signature[] getSignatures(Context context, String packageName) {
        // A null or empty name returns null before any package lookup.
        if (packageName == null || packageName.length() == 0) {
            Logger2.logError("getSignature, packageName is null");
            return null;
        } else {
            try {
                PackageManager pm = context.getPackageManager();

                PackageInfo info = pm.getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
                if (info == null) {
                    Logger2.logError("info is null, packageName = " + packageName);
                    return null;
                }
                return info.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                // Both a missing package and null info return null, not an empty array;
                // buildRequest treats null and empty alike.
                Logger2.logError("NameNotFoundException");
                return null;
            }
        }
    }
}
