/*
 * Describes one gift card: its id, share link, description and int type. It also exposes public
 * int constants for card kinds and receive status.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * 礼品卡
 */
public class GiftCardEntity implements IKeep {
    public static final int VIP = 1;
    public static final int SVIP = 5;

    // 用户礼品卡的状态，1:未领取，2:已领取
    public static final int STATUS_NOT_RECEIVE = 1;
    public static final int STATUS_RECEIVED = 2;

    public String id;
    //礼品卡分享链接
    public String share_url;

    public String description;

    public int type;


}
