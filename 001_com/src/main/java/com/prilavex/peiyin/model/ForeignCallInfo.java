/*
 * Carries call pricing values kept as strings, a numeric cid, and the link, picture, title and
 * text to share on the first dial.
 */
package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

public class ForeignCallInfo implements FZBean{

    /**
     * amount : 0.25
     * minutes : 1
     * inter_rate : 0.05
     * cid : 44143
     */

    public String amount;
    public String minutes;
    public String inter_rate;
    /**
     * Unlike the pricing fields this one is a long, so its value must be a whole number.
     */
    public long cid;

    /**
     * 首次拨号分享的内容
     */
    public String share_url;
    public String share_pic;
    public String share_title;
    public String share_content;
}
