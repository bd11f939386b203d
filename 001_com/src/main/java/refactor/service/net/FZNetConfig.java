/*
 * Builds a fresh map of request headers on each getHeaders call. The headers hold fixed app
 * version values, device and build information, the channel, analytics and device ids, the user
 * id, the device type and the app signature. Build strings go through escapeNonAscii so they stay
 * as printable ASCII on one line.
 */
package refactor.service.net;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZChannelUtils;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNetConfig {

    public Map<String, String> getHeaders() {
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        Map<String, String> headers = new HashMap<>();
        headers.put("App-Version", "7.51.1");
        headers.put("Client-OS", escapeNonAscii(Build.VERSION.RELEASE));
        headers.put("Device-Model", escapeNonAscii(Build.MODEL));
        headers.put("Umeng-Channel", FZChannelUtils.getChannel(context));
        headers.put("User-Agent", "android");
        headers.put("DISTINCT-ID", FZSensorsTrack.getAnonymousId());
        headers.put("versionCode", "7510001");
        headers.put("idfa", SystemUtils.getDeviceId(context));
        headers.put("AREA", FZApplicationGlobalData.getInstance().getUserId());
        headers.put("e-device-id", SensorsDataAPI.sharedInstance().getPresetProperties().optString("$device_id"));
        headers.put("Device-Type", getDeviceType(context));

        String packageName = context.getPackageName();
        // Value from FZAndroidUtils.getSignature for this package, with MD5 requested.
        String md5 = FZAndroidUtils.getSignature(context, packageName, "MD5");
        headers.put("Signature", md5);
        return headers;
    }

    private String getDeviceType(Context context) {
        // The type is computed once and saved in preferences, "2" for large or extra-large screens
        // and "1" otherwise; later calls return the saved value without checking the screen.
        if (FZUtils.isStringEmpty(FZPreferenceHelper.getInstance().getSavedUserPad())) {
            FZPreferenceHelper.getInstance().setSavedUserPad(isLargeScreen(context) ? "2" : "1");
            return !isLargeScreen(context) ? "1" : "2";
        }
        return FZPreferenceHelper.getInstance().getSavedUserPad();
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout, so LARGE and XLARGE pass while SMALL and NORMAL
        // do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String escapeNonAscii(String str) {
        // A null build value becomes the literal text null, so the header is never missing.
        if (str == null) {
            return "null";
        }
        // http header不允许存在换行符
        str = str.replace("\n", "");
        StringBuilder retStr = new StringBuilder();
        for (int i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);
            if (c > 31 && c < 127) { // ascii range
                retStr.append(c);
            } else {
                retStr.append(String.format("\\u%04x", (int) c)); // unicode
            }
        }
        return retStr.toString();
    }
}
