/*
 * Public data holder with an int show_id and three string fields.
 */
package com.prilavex.peiyin.net.entity;

import refactor.common.base.FZBean;

public class Upload implements FZBean{

    public int show_id;
    public String video_url;
    public String shows;
    public String share_url;    //分享URL

}
