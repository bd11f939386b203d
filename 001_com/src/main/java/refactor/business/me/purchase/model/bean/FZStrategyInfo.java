/*
 * Serializable bean for one album entry, whose public fields are filled by name from the server
 * data. Its VIP status is read through isVip rather than from the raw int.
 */
package refactor.business.me.purchase.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZStrategyInfo implements Serializable, FZBean {

    private static final long serialVersionUID = 1L;

    public String id;
    public String album_title;
    public int is_vip;
    public String pic;
    public long create_time;

    public boolean isVip() {
        // Only the value 1 counts as VIP; 0 and any other value give false.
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
