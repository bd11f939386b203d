/*
 * Fans statistics events out to a list of StatisticsSink receivers held by one shared instance.
 * setSinks installs the list, and it is the only path that creates that instance. Every public
 * event method reads the instance directly, so any event sent before setSinks runs is dropped.
 * Each event goes to the sinks in list order, and an exception thrown by one sink stops delivery
 * to the sinks after it.
 */
package com.sylanix.businesslib.statistics;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 统计事件的分发处理类，为单例模式。
 *
 */
public class StatisticsDispatcher {

    /**
     * Receivers in delivery order. This stays null until setSinks assigns it, and the event
     * methods skip delivery while it is null.
     */
    private List<StatisticsSink> sinks;

    private static StatisticsDispatcher instance;

    private StatisticsDispatcher() {

    }

    private static StatisticsDispatcher getInstance() {
        if (instance == null) {
            synchronized (StatisticsDispatcher.class) {
                if (instance == null) {
                    instance = new StatisticsDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 设置统计事件的接收器。
     * @param sinks 统计事件接收器列表。
     */
    static void setSinks(List<StatisticsSink> sinks) {
        getInstance().sinks = sinks;
    }

    /**
     * Sends the login to each sink with mid in the widgetId slot and the fixed name signIn in the
     * login slot. TalkingDataSink records that name as an event, and InHouseStatisticsSink uses it
     * as the event log name.
     */
    public static void onSignIn(String uid, String mid) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onLogin(uid, mid, "signIn");
            }
        }
    }

    public static void onPageStart(Context context, String pageName) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onPageStart(context, pageName);
            }
        }
    }


    public static void onPageEnd(Context context, String pageName) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onPageEnd(context, pageName);
            }
        }
    }


    public static void onEvent(String eventId, Map<String, String> paramsMap) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onEvent(eventId, paramsMap);
            }
        }
    }


    public static void onSignOut(Context context) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onSignOut(context, "signOut");
            }
        }
    }

    public static void onEvent(String eventId, String label) {
        if (instance != null && instance.sinks != null) {
            for (StatisticsSink sink : instance.sinks) {
                sink.onEvent(eventId, label);
            }
        }
    }
}
