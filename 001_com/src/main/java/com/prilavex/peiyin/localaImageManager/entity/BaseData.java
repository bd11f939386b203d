package com.prilavex.peiyin.localaImageManager.entity;

import java.io.Serializable;

/**
 * An entry of the photo picker's lists; style is the list view type it is shown with.
 */
public class BaseData implements Serializable {
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
