/*
 * Mute durations, each with its length in minutes and a display label, in the order the dialog
 * lists them.
 */
package com.prilavex.peiyin.im;

public enum ForbiddenTime {
    TEN_MINUTE(10, "10分钟"),
    ONE_HOUR(60, "1小时"),
    TWELVE_HOUR(720, "12小时"),
    ONE_DAY(720 * 2, "1天"),
    /**
     * THREE_DAY is 720 * 3 * 2 = 4320 minutes; ONE_DAY above is 1440.
     */
    THREE_DAY(720 * 3 * 2, "3天");

    private int minute;
    private String text;

    ForbiddenTime(int minute, String text) {
        this.minute = minute;
        this.text = text;
    }

    public int getMinute() {
        return minute;
    }

    public String getText() {
        return text;
    }
}
