/*
 * Data holder grouping identifiers and int flags, collects and views counts, the owner's uid,
 * nickname and avatar, a tags array, and the share picture, title, description and URL.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：我的电子资料
 */

public class FZMyDubCateBean implements FZBean {

    public int id;
    public int collect_id;
    public int is_default;
    public String name;
    public String description;
    public int collects;
    public int views;
    public int is_open;
    public int status;
    public int days;
    public String uid;
    public String nickname;
    public String avatar;
    public String[] tags;

    public String share_pic;
    public String share_title;
    public String share_desc;
    public String share_url;
}
