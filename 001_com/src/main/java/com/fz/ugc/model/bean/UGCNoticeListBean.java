package com.fz.ugc.model.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A notice in the notice list: its title, the page it opens and when it was published.
 */
public class UGCNoticeListBean implements IKeep {

    private String title;
    private String url;
    /** Seconds since the epoch. */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** The publishing day, e.g. 2020-09-13. */
    public String getNoticeDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(createTime * 1000));
    }
}
