package com.fz.module.dub.notify;

import com.fz.module.dub.data.IKeep;

/**
 * An in-app push message from the server: shown in the notify window with its icon, title and
 * content, and opening its url when clicked.
 */
public class NotifyMessageBean implements IKeep {
    private String id;
    private String title;
    private String content;
    private String icon;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
