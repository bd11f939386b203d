package com.garrora.abctimesdk.bean;

import com.garrora.abctimesdk.utils.LogUtils;
import com.garrora.abctimesdk.utils.SDcardUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The log of one lesson visit: events with their details, in order. saveToFile writes it to the
 * SDK's log folder as "<thirdPartyUid>_<lessonId>_log.txt" (the screens read the lesson id back
 * from the second part of the name when they upload logs left from earlier visits).
 */
public class LogBean {
    private final String appId;
    private final String thirdPartyUid;
    private final String lessonId;
    private final StringBuilder content = new StringBuilder();

    public LogBean(String appId, String thirdPartyUid, String lessonId) {
        this.appId = appId;
        this.thirdPartyUid = thirdPartyUid;
        this.lessonId = lessonId;
    }

    public synchronized void addContent(String event, String info) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        content.append(time).append('|').append(appId).append('|').append(event).append('|').append(info).append('\n');
    }

    /** The file's path, or null when it could not be written. */
    public synchronized String saveToFile() {
        return LogUtils.writeFile(SDcardUtils.getCachePath("/com.garrora.abctimesdk/tallog/"),
                thirdPartyUid + "_" + lessonId + "_log.txt", content.toString(), false);
    }
}
