/*
 * A read-only item for one related show, built from a MoreShowEntity by fromEntity.
 * ShowDetailPresenter.loadShows turns each entity of a page into one of these and appends the
 * results to its items list.
 */
package com.fz.module.dub.showDetail.bean;

import com.fz.module.dub.data.entity.MoreShowEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MoreShow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    //配图地址
    private String pic;
    private String title;
    //作者头像地址
    private String avatar;
    //	头像框地址
    private String avatarFrame;
    //作者昵称
    private String nickname;
    //观看数
    private int views;
    /**
     * fromEntity always passes 0, so every item it builds reports a count of 0.
     */
    private int count;

    /**
     * Every stored field is set here and none has a setter, so an instance does not change after
     * construction.
     */
    public MoreShow(String id, String uid, String pic, String title, String avatar, String avatarFrame, String nickname,
                    int views, int count) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.views = views;
        this.count = count;
    }


    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getPic() {
        return pic;
    }

    public int getCount() {
        return count;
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

    public String getTitle() {
        return title;
    }

    /**
     * Copies the entity's fields one to one. When Robust's PatchProxy handles the call, the
     * patched result is returned instead.
     */
    public static MoreShow fromEntity(MoreShowEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5661, new Class[]{MoreShowEntity.class}, MoreShow.class);
        if (result.isSupported)
            return (MoreShow) result.result;
        return new MoreShow(entity.id, entity.uid, entity.pic, entity.title, entity.avatar,
                entity.avatarFrame, entity.nickname, entity.views, 0);
    }
}
