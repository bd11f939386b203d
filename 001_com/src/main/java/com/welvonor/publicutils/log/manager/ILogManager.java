package com.welvonor.publicutils.log.manager;

import android.app.Activity;

import com.welvonor.publicutils.log.task.LOG_OUTPUT_TYPE;

public interface ILogManager {

    /** 注册crash报告处理器
     */
    boolean registerCrashHandler();

    /**
     * 反注册crash报告处理器
     */
    boolean unregisterCrashHandler();

    /**
     * 注册需要统计的Activity
     */
    boolean registerActivity(Activity act);

    /**
     * 反注册需要统计的Activity
     */
    boolean unregisterActivity(Activity act);

    /**
     *
     * @param logOutputType log 输出通知
     * @param mLogLevel log等级
     * @param logMsg   log信息
     * @return 是否处理成功
     */
    boolean log(String tag,
                String logMsg,
                LOG_OUTPUT_TYPE logOutputType,
                int mLogLevel);
}
