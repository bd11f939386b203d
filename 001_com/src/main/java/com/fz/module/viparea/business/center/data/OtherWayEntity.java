package com.fz.module.viparea.business.center.data;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * One entry of the other ways / VIP modules lists; type is "custom", "h5entrance" or "scheme".
 */
public class OtherWayEntity implements IKeep {

    public String type;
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
