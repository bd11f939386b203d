/*
 * Static helpers that report ad impressions and ad clicks to the tracking service obtained from
 * ServiceProvider. Both build the same four-key property map from site, name, id and number, and
 * they differ only in the event name passed to track. Keeping the keys identical keeps the two
 * events comparable on the receiving side. The PatchProxy check at the top of each method can
 * replace the body.
 */
package com.fz.module.viparea.utils;

import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class TrackUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackAdImpression(String adSite, String adName, String adId, int adNumber) {
        if (PatchProxy.isSupport(new Object[]{adSite, adName, adId, new Integer(adNumber)}, null, changeQuickRedirect, true, 16531, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adSite, adName, adId, new Integer(adNumber)}, null, changeQuickRedirect, true, 16531, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Keys are sent exactly as written, including the lower-case ad_id beside the capitalised
        // ones. Editing any of them changes the property name the tracking side receives.
        Map<String, Object> p = new HashMap<>();
        p.put("Ad_site", adSite);
        p.put("Ad_name", adName);
        p.put("ad_id", adId);
        p.put("Ad_number", adNumber);
        ServiceProvider.getInstance().getTrackService().track("AD_impression", p);
    }

    public static void trackAdClick(String adSite, String adName, String adId, int adNumber) {
        if (PatchProxy.isSupport(new Object[]{adSite, adName, adId, new Integer(adNumber)}, null, changeQuickRedirect, true, 16532, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adSite, adName, adId, new Integer(adNumber)}, null, changeQuickRedirect, true, 16532, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> p = new HashMap<>();
        p.put("Ad_site", adSite);
        p.put("Ad_name", adName);
        p.put("ad_id", adId);
        p.put("Ad_number", adNumber);
        ServiceProvider.getInstance().getTrackService().track("AD_click", p);
    }
}
