/*
 * Simple tab descriptor whose constructor sets a title, a count and an int pic value.
 */
package refactor.business.me.collection.model.bean;

import refactor.common.base.FZBean;

/**
 * 文件描述：收藏切换tab
 */
public class FZCollectionTab implements FZBean {

    public FZCollectionTab(String title, int num, int pic) {
        this.num = num;
        this.title = title;
        this.pic = pic;
    }

    public String title;
    public int num;
    public int pic;
}
