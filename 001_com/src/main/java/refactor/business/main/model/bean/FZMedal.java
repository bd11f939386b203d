/*
 * Medal item: pic is exposed as the image URL through FZImageInterface, and isGet treats only
 * is_get equal to 1 as owned.
 */
package refactor.business.main.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 奖章
 */
public class FZMedal implements FZBean, FZImageInterface, Serializable {

    public String id;
    public String title;//7天
    public String pic;
    public int day;
    public int is_get;//是否拥有
    public int imgResId;
    public int index;

    @Override
    public String getPicUrl() {
        return pic;
    }

    public boolean isGet() {
        return 1 == is_get;
    }
}
