/*
 * Describes a contest participant with profile and membership fields, plus small helpers that read
 * the numeric flags.
 */
package refactor.business.contest.data.javabean;

import refactor.common.base.FZBean;

public class FZContestUser implements FZBean {
    public String name;
    public String dv_type;
    public String avatar;
    public String dav;
    public String nickname;
    public int age;
    public int sex;
    public String mobile;
    public int uid;
    public String create_time;
    public String user_number;
    public String dif_level;
    public String group_id;

    public String modelvip_endtime;
    public int is_modelvip;
    public String vip_endtime;
    public int is_vip;
    public int is_svip;
    public int id;
    public int libu_vip;
    public long libu_vip_endtime;
    public String match_id;

    public String getSex() {
        // 0 gives the word for male, and any other value, including unexpected ones, gives the
        // word for female.
        if (sex == 0) {
            return "男";
        } else {
            return "女";
        }
    }

    public boolean isSVip() {
        return is_svip == 1;
    }

    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    public boolean isVip() {
        // Either the ordinary or the super membership flag set to 1 counts as a member.
        return is_vip == 1 || is_svip == 1;
    }
}
