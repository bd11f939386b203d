/*
 * Read-only view of a course entry: cover, titles, display text, id, prices, course type, and
 * flags for subtitle visibility, VIP, SVIP and purchase state.
 */
package com.fz.module.viparea.data.javaimpl;

public interface ISimpleCourse {
    String getCoverUrl();
    String getTitle();
    String getSubTitle();
    boolean showSubTitle();
    String getShowText();
    boolean isVipAlbum();
    boolean isBuy();
    boolean needVip();
    boolean needSVip();
    boolean needBuy();
    String getId();
    String getPrice();
    String getVipPrice();
    int getCourseType();
}
