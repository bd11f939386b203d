/*
 * Holds one ranking row of user profile, support and cooperation counts, with three boolean
 * helpers.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 课程排行entity
 */

public class CourseRankEntity implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String create_time;
    public String uid;
    public String nickname;
    public String avatar;
    public String avatar_frame;
    public int supports;
    public int cooperates;
    public int role;
    public int need_sex;
    public int show_role;
    public int is_vip;
    public int is_svip;
    public int community_level;

    /**
     * Unlike the role checks elsewhere, cooperation here means any non-zero show_role, so 1, 2 and
     * -1 all count.
     */
    public boolean isCooperation(){
        return show_role != 0;
    }

    public boolean isVip(){
        return is_vip == 1;
    }

    public boolean isSvip(){
        return is_svip == 1;
    }

}
