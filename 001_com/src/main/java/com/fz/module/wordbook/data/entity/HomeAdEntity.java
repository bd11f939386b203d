/*
 * Home-page promotion item: type chooses the click action, show_type and place choose the slot,
 * and is_share with share_pic covers sharing.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class HomeAdEntity implements IKeep {
    /**
     * 0-默认无法点击；1-跳转H5；2-跳转网校商品；3-跳转S商品
     */
    public String type;
    public String pic;
    public String id;
    public String title;
    /**
     * 类型id，text为空
     */
    public String tyid;

    public String url;
    public String content;
    /**
     * show_type为2时，place 0=红板 1=三宫格 2=轮播图
     */
    public int place;
    public int show_type;

    public int is_share;
    public String share_pic;

    public String scheme_url;
}
