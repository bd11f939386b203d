package com.velvalix.booksdk.bean;

/**
 * A usage total of one day ("yyyy-MM-dd"), in seconds.
 */
public class TimeStatisBean {
    private long time;
    private String date;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
