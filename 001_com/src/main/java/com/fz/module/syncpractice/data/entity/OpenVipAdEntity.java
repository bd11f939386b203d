/*
 * Plain data object of an open-VIP ad: a type, a title and subtitle, and two link strings, url and
 * scheme_url.
 */
package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

public class OpenVipAdEntity implements IKeep {
    public String type;
    public String title;
    public String sub_title;
    public String url;
    public String scheme_url;
}
