/*
 * Holds one row of today's clock-in list as the server returns it; the presenter turns vip_type
 * into two flags by comparing it with TYPE_VIP and TYPE_SVIP.
 */
package refactor.business.main.todaySign;

import refactor.common.base.FZBean;

public class TodayClockInEntity implements FZBean {
    public static final int TYPE_VIP = 1;
    public static final int TYPE_SVIP = 2;
    public int vip_type;
    public String nickname;
    public String show_id;
    public String show_time;
    public String uid;
    public String avatar;
    public String avatar_frame;
    public String pic;
    public String title;
    public String sub_title;
}
