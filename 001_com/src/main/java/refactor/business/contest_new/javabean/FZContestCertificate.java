/*
 * Certificate data bean whose public fields are filled from a response. The interface getters read
 * only some of these fields, and the contest title comes from name rather than match_title.
 */
package refactor.business.contest_new.javabean;

import refactor.business.contest_new.javaimpl.IFZContestCertificateInfo;
import refactor.common.base.FZBean;

public class FZContestCertificate implements IFZContestCertificateInfo, FZBean {

    public int uid;
    public String nickname;
    public String avatar;
    public int sex;
    public String dav;
    public String dv_type;
    public String mobile;
    public int age;
    public String name;
    public int match_rank;
    public String match_description;
    public int is_group;
    public String group_title;
    public String dif_level;
    public String user_number;
    public String certificate_sign;
    public String match_title;
    public String match_id;

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getContestTitle() {
        return name;
    }

    @Override
    public String getGroupName() {
        // Returns the group title only when is_group is exactly 1; for 0 or any other value this
        // returns null, even if group_title is set.
        return is_group == 1 ? group_title : null;
    }

    @Override
    public int getRank() {
        return match_rank;
    }

    @Override
    public String getSign() {
        return certificate_sign;
    }
}
