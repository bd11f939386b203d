package com.fz.module.lightlesson.common.ui.calenderview.listener;

import android.view.View;

import com.fz.module.lightlesson.common.ui.calenderview.bean.DateBean;

/**
 * Told the day the user tapped in the calendar.
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
