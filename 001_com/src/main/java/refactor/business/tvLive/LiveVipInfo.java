/*
 * Serializable so LiveTvActivity can save it in a Bundle; isVipEnd compares against the server's
 * system_time, not the device clock.
 */
package refactor.business.tvLive;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class LiveVipInfo implements Serializable,FZBean{
    public long libu_vip_endtime;
    public int buy;
    public long system_time;
    public int expire_day;
    public String free_end_url;
    public String banner_url;
    public String banner;
    public String price;
    public String introduce_url;
    public int buy_num;
    public String qcode;

    //用户是否购买了课程
    public boolean isBuy(){
        return buy == 1;
    }

    /**
     * True when the end time equals the server time, and also when it is earlier.
     */
    public boolean isVipEnd(){
        return libu_vip_endtime <= system_time;
    }
}
