/*
 * Holds one member's birthday page data, read from the birthday detail response through public
 * fields; the presenter increments supports locally when a like is sent.
 */
package refactor.business.main.dynamic.model.bean;

import refactor.common.base.FZBean;

public class FZBirthDayDetail implements FZBean{

    public int uid;
    public String avatar;//头像url
    public String dav;//头像框url
    public String pic;
    public String title;
    public int comments;
    public int supports;
    public int is_vip;
    public int is_talent;
    public String nickname;
    public String birthday;
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String share_url;

}
