/*
 * Sends VIP+ page analytics events through static helpers that keep no state between calls. Each
 * builds a fresh HashMap with an event_type of click ("点击") or browse ("浏览") and the fixed page
 * "VIP+". It then adds its own arguments under fixed keys and hands the map, with an event name,
 * to FZSensorsTrack.trackEventMap. The ad helpers use Ad_site, Ad_name, ad_id and Ad_number; the
 * page helpers use page_module, page_tab, elements_type and elements_relational_content.
 */
package refactor.business.main.home.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeVipPlusTrack {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Arguments come as location, id, title, value, but title is stored as Ad_name and id as
     * ad_id; a null value, as the fragment passes, is kept as a null map entry.
     */
    public static void trackAdClick(String location, String id, String title, String value) {
        if (PatchProxy.proxy(new Object[]{location, id, title, value}, null, changeQuickRedirect, true, 37338, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "VIP+");
        map.put("Ad_site", location);
        map.put("Ad_name", title);
        map.put("ad_id", id);
        map.put("Ad_number", value);
        FZSensorsTrack.trackEventMap("AD_click", map);
    }

    /**
     * Uses the same keys as trackAdClick, differing only in the browse event_type and the
     * AD_impression event name.
     */
    public static void trackAdImpression(String location, String id, String title, String value) {
        if (PatchProxy.proxy(new Object[]{location, id, title, value}, null, changeQuickRedirect, true, 37337, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "VIP+");
        map.put("Ad_site", location);
        map.put("Ad_name", title);
        map.put("ad_id", id);
        map.put("Ad_number", value);
        FZSensorsTrack.trackEventMap("AD_impression", map);
    }

    /**
     * Shares the app_page_click event name with trackModuleClick; this event is set apart by
     * elements_type fixed to the button label and has no module or tab keys.
     */
    public static void trackButtonClick(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 37339, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "VIP+");
        map.put("elements_type", "按钮");
        map.put("elements_content", value);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    public static void trackModuleClick(String pageModule, String pageTab, String position, String value) {
        if (PatchProxy.proxy(new Object[]{pageModule, pageTab, position, value}, null, changeQuickRedirect, true, 37341, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "VIP+");
        map.put("page_module", pageModule);
        map.put("page_tab", pageTab);
        // The position argument is stored under elements_type, not under a key of its own.
        map.put("elements_type", position);
        map.put("elements_relational_content", value);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    /**
     * Mirrors trackModuleClick key for key, with the browse event_type and the app_page_browse
     * event name instead.
     */
    public static void trackPageBrowse(String pageModule, String pageTab, String position, String value) {
        if (PatchProxy.proxy(new Object[]{pageModule, pageTab, position, value}, null, changeQuickRedirect, true, 37340, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "VIP+");
        map.put("page_module", pageModule);
        map.put("page_tab", pageTab);
        map.put("elements_type", position);
        map.put("elements_relational_content", value);
        FZSensorsTrack.trackEventMap("app_page_browse", map);
    }
}
