/*
 * Two day counters plus finish_data, a ready-made String for display rather than a parsed date.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class DailyTaskEntity implements IKeep {
    /**
     * 总共学习天数
     */
    public int day_num;
    /**
     * 完成天数
     */
    public int finish_day;
    /**
     * 用于任务中心显示日期
     */
    public String finish_data;
}
