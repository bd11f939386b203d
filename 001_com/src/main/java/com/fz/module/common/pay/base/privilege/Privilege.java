package com.fz.module.common.pay.base.privilege;

/**
 * One member privilege shown on the pay page: its icon and title.
 */
public class Privilege {
    private String iconUrl;
    private String title;

    public Privilege(String iconUrl, String title) {
        this.iconUrl = iconUrl;
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
