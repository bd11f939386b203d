/*
 * Advert record held in public String fields and exposed to the ad-jump service through
 * AdJumpService.AdJumpInterface, whose getters map onto the snake_case fields one to one
 * (share_pic, scheme_url, and type as getStringType). Numeric-looking values such as weight, sort
 * and views are Strings here; only place and refresh_time are ints. isShare is the one accessor
 * that derives a value, and it is the one a Robust hot patch can replace.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;
import com.fz.module.service.service.AdJumpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoAdvert implements IKeep, AdJumpService.AdJumpInterface {
    /**
     * Robust hot-patch hook read by the PatchProxy call in isShare; when no patch applies, isShare
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String type;
    public String is_trigger;
    public String trigger_num;
    public String pic;
    public String video_url;
    public String content;
    public String identity;
    public String rule_id;
    public String rule_id_condition;
    public String is_rule_real;
    public String weight_rule_id;
    public String weight;
    public String url;
    public String tag;
    public String score;
    public String score_type;
    public String is_share;
    public String tag_color;
    public String is_login_pop;
    public String end_days;
    public String create_time;
    public String sort;
    public String views;
    public String shows;
    /**
     * An int rather than a String, so it reads as 0 when not set.
     */
    public int place;
    public String show_uid_end;
    public String user_type;
    public String reg_days;
    public String sub_title;
    public String study_stage;
    public String age_scope;
    public String share_pic;
    public String big_pic;
    public String pad_pic;
    public String scheme_url;
    public String show_type;
    public int refresh_time;
    public String mid_pic;
    public String logo_pic;
    public String advert_source;
    public String title;
    public String pshow;
    public String tyid;
    public String html;
    public String click_nature;


    @Override
    public String getSharePic() {
        return share_pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getStringType() {
        return type;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    /**
     * True only when is_share is exactly the string "1": "0", "true", " 1" or null all give false,
     * and calling equals on the literal keeps a null field from throwing. If a loaded patch
     * supports this method, its Boolean is returned instead.
     */
    @Override
    public boolean isShare() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12870, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_share);
    }

    @Override
    public String tyid() {
        return tyid;
    }
}
