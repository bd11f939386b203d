package com.garrora.abctimesdk.application;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's global state: the host application given to LiveRoom.initSDK and the values of the
 * lesson being entered (filled by LiveRoom from the host's parameter map and by the live screens).
 */
public class BaseApplication {
    private static Application application;

    public static boolean env;
    public static String wait_page;
    public static String end_page;
    public static String start_time;
    public static String lessonId;
    public static String lessonUrl;
    public static String userId;
    public static String token;
    public static String vid;
    public static String event_url;
    public static String baseAppId;
    public static String nickname;
    public static String baseAvatar;
    public static String thirdPartyUid;
    public static String group;
    public static int totalStar;
    /** Courseware page (tid) shown now; -1 until the first page is reached. */
    public static int page = -1;
    public static boolean loadComplete;
    /** Last lesson status seen per lesson id. */
    public static Map<String, Integer> lesson_status = new HashMap<>();

    /**
     * Keeps the host application. The other values are the host's SDK keys and platform; no
     * class of the SDK in this tree reads them.
     */
    public static void setContext(Application app, String bs, String bs1, String bs2, String platform) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
