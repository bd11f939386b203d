/*
 * Builds the sink list at app start and hands it to StatisticsDispatcher, and the list order
 * becomes the delivery order. The TalkingData sink is added first and only outside debug builds.
 * The in-house sink is always added, last, with the uid read from AppPrefs at this moment.
 */
package com.sylanix.businesslib.statistics;

import android.app.Application;

import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.statistics.inhouse.InHouseStatisticsSink;
import com.sylanix.lib_common.LibCommonDebug;
import com.sylanix.lib_common.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计初始化类
 */
public class StatisticsInitializer {

    public static void initStatistics(Application context) {
        List<StatisticsSink> sinks = new ArrayList<>();
        if (!LibCommonDebug.isDebug()) {
            sinks.add(StatisticsSinkFactory.create(context, AppContext.getChannel()));
        }
        sinks.add(new InHouseStatisticsSink(context, AppPrefs.getUid()));
        StatisticsDispatcher.setSinks(sinks);
    }

}
