/*
 * Holds one mini video entry for a list cell: id, author nickname, uid and avatar, view count,
 * cover, title and an exp id, readable only through getters and set only by the constructors.
 * fromEntity maps a MiniVideoEntity onto the full constructor, first letting a Robust patch supply
 * the result instead.
 */
package com.fz.module.minivideo.list;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoListItem extends OnItemExposeListener.BaseExposeItem{

    /**
     * Robust patch hook checked by PatchProxy; when a patch claims a method, its result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;

    private String nickname;

    private String uid;

    private int views;

    private String cover;

    private String avatar;

    private String title;

    private String expId;

    public int getViews() {
        return views;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getExpId() {
        return expId;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only the id is set; every other String stays null and views stays 0.
     */
    public MiniVideoListItem(String id) {
        this.id = id;
    }

    public MiniVideoListItem(String id, String cover, String title, String avatar, String nickname, String uid,
                             int views, boolean mHighlighted, String expId) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.avatar = avatar;
        this.nickname = nickname;
        this.views = views;
        this.uid = uid;
        this.expId = expId;
    }

    public static MiniVideoListItem fromEntity(MiniVideoEntity entity, boolean mHighlighted) {
        // The boolean travels in the proxy argument array boxed as a Byte, 1 for true and 0 for
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Byte(mHighlighted ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13648, new Class[]{MiniVideoEntity.class, boolean.class},
                MiniVideoListItem.class);
        if (result.isSupported) {
            return (MiniVideoListItem) result.result;
        }
        // The entity's pic becomes the cover and exp_id becomes expId.
        return new MiniVideoListItem(entity.id, entity.pic, entity.title, entity.avatar, entity.nickname,
                entity.uid, entity.views, mHighlighted, entity.exp_id);
    }

}
