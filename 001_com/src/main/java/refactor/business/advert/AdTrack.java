/*
 * Sends ad click and ad impression events to Sensors analytics through FZSensorsTrack. Both
 * methods build the same property map from the ad site, name and id, and differ only in the event
 * name.
 */
package refactor.business.advert;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class AdTrack {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackAdClick(String str, String str2, String str3, int i) {
        // The int is boxed so that all arguments fit the proxy's Object array; the null target and
        // the true flag mark a static call.
        Object[] objArr = {str, str2, str3, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 27951, new Class[]{String.class, String.class, String.class, cls}, Void.TYPE).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Ad_site", str);
        hashMap.put("Ad_name", str2);
        hashMap.put("ad_id", str3);
        // A negative index leaves Ad_number out, so callers without a position can pass a negative
        // value. For example, i = -1 sends three properties and i = 0 sends four.
        if (i >= 0) {
            hashMap.put("Ad_number", Integer.valueOf(i));
        }
        FZSensorsTrack.trackEventMap("AD_click", hashMap);
    }

    public static void trackAdImpression(String str, String str2, String str3, int i) {
        Object[] objArr = {str, str2, str3, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 27950, new Class[]{String.class, String.class, String.class, cls}, Void.TYPE).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Ad_site", str);
        hashMap.put("Ad_name", str2);
        hashMap.put("ad_id", str3);
        // Same rule as in trackAdClick: only a non-negative index is reported as Ad_number.
        if (i >= 0) {
            hashMap.put("Ad_number", Integer.valueOf(i));
        }
        FZSensorsTrack.trackEventMap("AD_impression", hashMap);
    }
}
