/*
 * Maps a contest certificate record onto IFZContestCertificateInfo. The public fields are filled
 * from data, and the five getters hand back the contest name, group title, nickname, rank and
 * signature.
 */
package refactor.business.contest.data.javabean;

import refactor.business.contest.data.javaimpl.IFZContestCertificateInfo;
import refactor.common.base.FZBean;

public class FZContestCertificate implements FZBean,IFZContestCertificateInfo{

    public String name;// 活动名
    public String dv_type;
    public String avatar;
    public String dav;
    public String nickname;
    public int age;
    public int sex;
    public String mobile;
    public String match_title;
    public String match_description;
    public String dif_level;
    public int is_group;
    public String group_title;
    public String match_id;
    public int match_rank;
    public int uid;
    public String user_number;
    public String certificate_sign;

    @Override
    public String getContestTitle() {
        return name;
    }

    @Override
    public String getGroupName() {
        // The group title is reported only when is_group is exactly 1; for 0 or any other value
        // the certificate has no group name, even if group_title is set.
        return is_group == 1 ? group_title : null;
    }

    @Override
    public String getNickname() {
        return nickname;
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
