package com.sylanix.businesslib.statistics;

import android.app.Application;

/**
 * 创建接收统计事件的处理类。
 *
 */
public class StatisticsSinkFactory {

    /**
     * 创建 TalkingData 统计事件接收器
     * @param context 上下文
     * @param channel 渠道
     */
    public static StatisticsSink create(Application context, String channel) {
        return new TalkingDataSink(context, channel);
    }
}
