package com.garrora.abctimesdk.bean;

/**
 * One event of a lesson's timeline file ("align"): at eventTime seconds of the video the
 * courseware does eventType (e.g. "gotoDocPage") on page or question tid.
 */
public class StampInfo {
    private String eventTime;
    private String eventType;
    private int tid;

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventType() {
        return eventType;
    }

    public int getTid() {
        return tid;
    }
}
