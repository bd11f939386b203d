// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent). No analytics are collected or sent.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void init(Context context, String appId, String channelId) {
    }

    /**
     * This does nothing here, so crashes are not captured whatever the flag says.
     */
    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
    }

    public static void setGlobalKV(String key, Object value) {
    }

    public static void removeGlobalKV(String key) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
