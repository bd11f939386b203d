/*
 * Sends Umeng analytics events through static calls, using the application context from
 * IShowDubbingApplication.getInstance(), so the application's initApp must have run first. Three
 * methods call MobclickAgent.onEvent: with a caller's map, with no attributes, or with one
 * key/value pair built into a new map. The remaining methods forward unchanged to the plain or
 * one-pair form.
 */
package com.prilavex.peiyin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class YouMengEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Five fixed banner names, in index order from "banner1" to "banner5".
     */
    public static final String[] bannerIds = {"banner1", "banner2", "banner3", "banner4", "banner5"};

    public static void trackEventWithMap(String str, HashMap<String, String> hashMap) {
        if (PatchProxy.proxy(new Object[]{str, hashMap}, null, changeQuickRedirect, true, 18520, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's map is passed to Umeng as it is.
        MobclickAgent.onEvent(IShowDubbingApplication.getInstance().getAppContext(), str, hashMap);
    }

    public static void trackSimpleEvent(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 18521, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MobclickAgent.onEvent(IShowDubbingApplication.getInstance().getAppContext(), str);
    }

    public static void trackEventWithParam(String str, String str2, String str3) {
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, 18522, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh map with one entry, so ("share", "type", "video") sends "share" with {"type":
        // "video"}.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(str2, str3);
        MobclickAgent.onEvent(IShowDubbingApplication.getInstance().getAppContext(), str, hashMap);
    }

    // The same two reports under the names the screens use.
    public static void youMengEvent(String str) {
        trackSimpleEvent(str);
    }

    public static void youMengEvent(String str, String str2, String str3) {
        trackEventWithParam(str, str2, str3);
    }

    public static void onEvent(String str) {
        trackSimpleEvent(str);
    }

    public static void onEvent(String str, String str2, String str3) {
        trackEventWithParam(str, str2, str3);
    }

    /**
     * Forwards to trackSimpleEvent with no attributes.
     */
    public static void track(String str) {
        trackSimpleEvent(str);
    }

    /**
     * Both this and onEventWithValue build the same one-pair map through trackEventWithParam.
     */
    public static void onEventWithAttr(String str, String str2, String str3) {
        trackEventWithParam(str, str2, str3);
    }

    public static void onEventWithValue(String str, String str2, String str3) {
        trackEventWithParam(str, str2, str3);
    }
}
