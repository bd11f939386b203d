/*
 * Immutable entry of one ranking list, exposed through getters only and built from RankShowEntity
 * by fromEntity, which turns the entity's snake_case fields and integer flags into constructor
 * arguments.
 */
package com.fz.module.dub.rank;

import com.fz.module.dub.data.entity.RankShowEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RankShow {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * redisSupport, dvType and isTalent keep the entity's raw integer codes; no meaning is
     * attached to them here.
     */
    private int views, duration, redisSupport, dvType, isTalent;
    private String id, uid, pic, title, avatar, nickname, courseId;
    private boolean valid;
    private String dav;

    public RankShow(String id, String uid, String pic, String title, String avatar,
                     String avatarFrame, String nickname, int views, int duration, int redisSupport,
                     boolean valid, boolean isVip, boolean isSvip, String dav, int dvType, int isTalent, String courseId) {
        this.id = id;
        this.uid = uid;
        this.pic = pic;
        this.title = title;
        this.avatar = avatar;
        this.nickname = nickname;
        this.views = views;
        this.duration = duration;
        this.redisSupport = redisSupport;
        this.valid = valid;
        this.dav = dav;
        this.dvType = dvType;
        this.isTalent = isTalent;
        this.courseId = courseId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPic() {
        return pic;
    }

    public String getDav() {
        return dav;
    }

    public int getDuration() {
        return duration;
    }

    public int getDvType() {
        return dvType;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getViews() {
        return views;
    }

    public int getRedisSupport() {
        return redisSupport;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * fromEntity always passes true, so every RankShow made from an entity reports valid.
     */
    public boolean isValid() {
        return valid;
    }

    public static RankShow fromEntity(RankShowEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5567, new Class[]{RankShowEntity.class}, RankShow.class);
        if (result.isSupported) {
            return (RankShow) result.result;
        }
        // is_vip and is_svip become booleans by comparing with 1: a value of 1 gives true, and 0
        // or 2 gives false; valid is fixed to true.
        return new RankShow(entity.id, entity.uid, entity.pic, entity.title,
                entity.avatar, entity.avatarFrame, entity.nickname, entity.views, entity.duration, entity.redis_support,
                true, (entity.is_vip == 1), (entity.is_svip == 1), entity.dav, entity.dv_type, entity.is_talent, entity.course_id);
    }
}
