/*
 * Plain holder for one help entry's title, icon and url. The fields are public and set directly,
 * and the getters read them back.
 */
package com.fz.module.viparea.business.center.data;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * One entry of the VIP help list.
 */
public class VipHelpEntity implements IKeep {

    public String title;
    public String icon;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
