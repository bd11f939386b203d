/*
 * Contract for every statistics receiver. StatisticsDispatcher calls these methods on each
 * registered sink and passes fixed names such as signIn and signOut in the login and signOut
 * arguments.
 */
package com.sylanix.businesslib.statistics;

import android.content.Context;

import java.util.Map;

/**
 * 统计事件类接口, 包括收集、捕获等。
 *
 */
public interface StatisticsSink {

    void onLogin(String uid, String widgetId, String login);

    void onPageStart(Context context, String pageName);

    void onPageEnd(Context context, String pageName);

    void onSignOut(Context context, String signOut);

    void onEvent(String eventId, Map<String, String> paramsMap);

    void onEvent(String eventId, String label);
}
