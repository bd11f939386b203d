/*
 * Adapts a polymorphic ad entry into the IVipADItem getters. The string `type` picks which nested
 * object (tv, fm or album) supplies the title, cover, id and link. Each getter returns an empty
 * string when type matches none of the three values.
 */
package com.fz.module.viparea.data.javabean;

import android.text.TextUtils;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.IVipADItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CenterVipAD implements IKeep, IVipADItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The type constants are per-instance final fields, not static ones, and the getters compare
     * `type` against them.
     */
    public final String TYPE_TV = "tv";
    public final String TYPE_FM = "fm";
    public final String TYPE_ALBUM = "album";

    /**
     * Must be non-null, because every getter except getVipADType calls type.equals on it. The
     * nested object named by type must be non-null as well.
     */
    public String type;
    public TV tv;
    /**
     * fm reuses the TV shape: an id, a picture and a title.
     */
    public TV fm;
    public Album album;

    @Override
    public String getVipADTitle() {
        // If PatchProxy reports a registered replacement, its value is returned and the branches
        // below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15270, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Stays "" for an unrecognised type, so callers receive an empty title rather than null.
        String title = "";
        if (type.equals(TYPE_TV)) {
            title = tv.title;
        } else if (type.equals(TYPE_FM)) {
            title = fm.title;
        } else if (type.equals(TYPE_ALBUM)) {
            title = album.album_title;
        }

        return title;
    }

    @Override
    public String getVipADCoverUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15271, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String pic = "";
        if (type.equals(TYPE_TV)) {
            pic = tv.pic;
        } else if (type.equals(TYPE_FM)) {
            pic = fm.pic;
        } else if (type.equals(TYPE_ALBUM)) {
            pic = album.pic;
        }
        return pic;
    }

    @Override
    public String getWebSiteUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15272, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String url = "";
        if (type.equals(TYPE_TV)) {
            url = "englishtalk://record_detail?id=" + tv.id;
        } else if (type.equals(TYPE_FM)) {
            url = "englishtalk://audio_lesson_detail?id=" + fm.id;
        } else if (type.equals(TYPE_ALBUM)) {
            // Uses Album.getId, which falls back to album.id when album_id is empty.
            url = "englishtalk://GOTO_ALBUM?albumId=" + album.getId();
        }

        return url;
    }

    @Override
    public String getVipADId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15269, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String id = "";
        if (type.equals(TYPE_TV)) {
            id = tv.id;
        } else if (type.equals(TYPE_FM)) {
            id = fm.id;
        } else if (type.equals(TYPE_ALBUM)) {
            // Reads album_id directly with no fallback, so for an album with an empty album_id
            // this id can differ from the one in getWebSiteUrl.
            id = album.album_id;
        }
        return id;
    }

    @Override
    public String getVipADType() {
        return type;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing CenterVipAD.
     */
    public class TV implements IKeep {
        public String id;
        public String pic;
        public String title;
    }

    public class Album implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String album_id;
        public String album_title;
        public String id;
        public String pic;

        /**
         * Returns album_id unless it is null or "", in which case it returns id. For example,
         * album_id "" and id "7" give "7".
         */
        public String getId() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15273, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            if (!TextUtils.isEmpty(album_id)) {
                return album_id;
            } else {
                return id;
            }
        }
    }

}
