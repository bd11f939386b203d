/*
 * Serializable bundle of share data for a group: an int type, an id, and content, picture, title
 * and url strings.
 */
package refactor.business.group.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * Desc:圈子分享信息
 */
public class FZGroupShareInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public int type;
    public String id;

    public String content;
    public String picture;
    public String title;
    public String url;
}
