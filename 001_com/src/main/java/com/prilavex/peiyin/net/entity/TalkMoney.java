/*
 * Holds a call price as a float and a call time as an int, plus the picture, link, title and text
 * to share.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TalkMoney implements Serializable,FZBean {

    /**
     * talk_money : {"money":7,"call_time":60}
     */

    public float money;
    public int call_time;
    /**
     *      分享
     */
    public String share_pic;
    public String share_url;
    public String share_title;
    public String share_content;
}
