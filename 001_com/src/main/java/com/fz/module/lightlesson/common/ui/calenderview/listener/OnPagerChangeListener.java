package com.fz.module.lightlesson.common.ui.calenderview.listener;

/**
 * Told the {year, month} of the month page the calendar now shows.
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
