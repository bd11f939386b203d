/*
 * Holds one of the user's group-buy entries and also serves as an ad-jump target that always jumps
 * by scheme. getStringType returns "scheme" and getSchemeUrl returns the scheme field. The other
 * interface getters return null or false, so the url and title fields are not exposed through
 * them.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;
import com.fz.module.service.service.AdJumpService;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MyGroupBookingEntity implements IKeep, AdJumpService.AdJumpInterface{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cover;//封面图
    public String main_course_id;//主课程id
    public String initiate_id;//发起方用户id
    public String title;//主课程标题
    public String valid_time;//课程有效期
    public String collage_people;//成团人数
    public String now_people;//已有人数
    public String pid;
    public String provide;//商品id
    public String scheme;
    public String url;
    /**
     * Package-private list of offered goods. Goods is a non-static inner class with a private
     * constructor, so code outside MyGroupBookingEntity cannot write new Goods(), and each Goods
     * belongs to an enclosing instance.
     */
    List<Goods> goods;
    
    @Override
    public String getStringType() {
        return "scheme";
    }

    @Override
    public String getSchemeUrl() {
        return scheme;
    }

    @Override
    public String tyid() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public String getSharePic() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    public class Goods implements IKeep{
        public String title;
        public String id;
        public String amount;
        public String type;
        public String act_name;
        public String days;
        public String discount;

        private Goods() {}
    }
}
