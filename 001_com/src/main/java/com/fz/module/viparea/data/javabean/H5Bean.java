package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * h5地址
 */
public class H5Bean implements IKeep {
    /**
     * Each field holds a page address delivered by the server; any of them may be null.
     */
    public String youzan_url;//有赞商城
    public String install_url;
    public String deposit_url; //保证金说明
    public String sign_url; //签到
    public String help_url; //帮助页面
    public String about_url; //关于我们
    public String talent_help_url; //达人帮助
    public String joinus_url; //加入我们
    public String group_use_url; //班级使用说明(班级使用)
    public String vip_use_url; //vip使用说明(会员使用)
    public String bestshow_url; //best show(会员使用)
    public String funchat_url; //funchat(会员使用)
    public String faq_url; //功能使用指南
    public String ranking_url;
    public String match_introduce; //比赛介绍
    public String match_agreement; //参赛协议
    public String match_apply; //立即投稿

    /**
     * Fields for the dubbing contest and the VIP pages.
     */
    public String sch_ranking_url; // 配音比赛地址
    public String vip_score_url; // 专用学分
    public String vip_faq_url; // 专属常见问题

}
