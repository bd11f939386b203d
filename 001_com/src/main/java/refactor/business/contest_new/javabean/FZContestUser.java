/*
 * Participant profile with contest and group IDs and several VIP fields; isVip reads is_vip only
 * and ignores is_modelvip and libu_vip.
 */
package refactor.business.contest_new.javabean;

import refactor.common.base.FZBean;

public class FZContestUser implements FZBean {

    public int id;
    public String modelvip_endtime;
    public String vip_endtime;
    public int is_vip;
    public int is_modelvip;
    public int libu_vip;
    public long libu_vip_endtime;
    public String match_id;
    public String group_id;
    public int uid;
    public int age;
    public int sex;
    public String name;
    public String mobile;
    public String create_time;
    public String dav;
    public String dv_type;

    public String nickname;
    public String avatar;
    public String user_number;
    public String dif_level;

    /**
     * Maps sex 0 to male ("男") and any other value, including an unset field, to female ("女").
     */
    public String getSex() {
        return sex == 0 ? "男" : "女";
    }

    public boolean isVip(){
        return is_vip == 1;
    }
}
