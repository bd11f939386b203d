/*
 * Serializable record of one album entry with an id, title, picture, creation time and a numeric
 * VIP flag; isVip turns the flag into a boolean, and toString prints all five fields.
 */
package refactor.business.purchase.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZStrategyInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public String id;
    public String album_title;
    public int is_vip;// (0-不是vip;1-vip)
    public String pic;
    public long create_time;

    /**
     * Only the exact value 1 counts as VIP; 0 or any other number gives false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public String toString() {
        return "FZStrategyInfo{" +
                "id='" + id + '\'' +
                ", album_title='" + album_title + '\'' +
                ", is_vip=" + is_vip +
                ", pic='" + pic + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

}
