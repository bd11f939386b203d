/*
 * Holds one advertisement record: its title and body text, a data string, numeric id and status,
 * tag, target URL, an int share flag, a picture and a share picture, a type and a message.
 */
package com.prilavex.peiyin.model;

import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class Advert extends CommonBean implements Serializable, FZBean {
    public String title;
    public String content;
    public String data;
    public int id;
    public int status;
    public String tag;
    public String url;
    public int is_share;
    public String pic;
    public String share_pic;
    public String type;
    public String msg;
}
