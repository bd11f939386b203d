/*
 * Holds the display settings of a calendar as plain fields with getters and setters that do no
 * checking: visibility flags, colors, sizes, spacing, a background drawable resource and
 * collections of dates. Readers get the stored values exactly as set, including the same array
 * references, so anything that changes a returned array changes the settings too.
 */
package com.fz.module.lightlesson.common.ui.calenderview.bean;

import android.graphics.Color;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

/**
 * 日历属性
 */

public class AttrsBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean showHeader = true;                        //是否显示周的Header
    private boolean showFooter = true;                        //是否显示Footer
    /**
     * Color fields hold packed ARGB ints such as those from Color, not resource ids.
     */
    private int textColor = Color.BLACK;                      //当月文字的颜色
    private int disabledColor = Color.parseColor("#999999");  //禁用文字的颜色
    private int accentColor = Color.parseColor("#EC9729");    //特别颜色
    private int titleColor = Color.BLACK;                     //Header文字颜色
    private int textSize = 14;                                //文字大小
    private int padding = 8;                                  //日期之间的间隔
    /**
     * Unlike the color fields, this is a drawable resource id.
     */
    private int backgroundRes = R.drawable.bg_corner4dp_green_stroke;  //背景drawable
    /**
     * No default, so these stay null until their setters are called, and readers must handle null.
     */
    private int[] weekColors;                                             //星期的颜色
    private int[] holidayColors;                                          //设置节假日的颜色

    /**
     * These collections have no initializer, so their getters return null until the fields are
     * assigned.
     */
    private List<int[]> markedRanges;                           //需要加重高亮的日期范围
    private int[] disabledDates;                                //被禁用的时间
    private int[] selectedRanges;                               //选中的起止日期，闭包
    private Map<String, String> extras;                         //自定义的额外信息
    /**
     * An int with no initializer, so the mode starts at 0.
     */
    private int displayMode;                                    //展示的范围

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later changes to it show through
     * getWeekColors.
     */
    public void setWeekColors(int[] weekColors) {
        this.weekColors = weekColors;
    }

    public void setHolidayColors(int[] holidayColors) {
        this.holidayColors = holidayColors;
    }

    public int getDisabledColor() {
        return disabledColor;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int[] getDisabledDates() {
        return disabledDates;
    }

    public int[] getSelectedRanges() {
        return selectedRanges;
    }

    public List<int[]> getMarkedRanges() {
        return markedRanges;
    }

    public int[] getWeekColors() {
        return weekColors;
    }

    public int getPadding() {
        return padding;
    }

    public int getTextSize() {
        return textSize;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public int[] getHolidayColors() {
        return holidayColors;
    }

    /**
     * Defaults to true, so the week header shows unless setShowHeader(false) is called.
     */
    public boolean getShowHeader() {
        return showHeader;
    }

    public boolean getShowFooter() {
        return showFooter;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setDisabledColor(int disabledColor) {
        this.disabledColor = disabledColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Expects a drawable resource id and replaces the default background.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setLegacyVisible(boolean s) {
    }

    public void setLegacyEnabled(boolean enabled) {
    }

    public void setLegacyFlag(boolean containsText) {
    }
    public void setLegacyColors(int[] scheduleColors) {
    }
}
