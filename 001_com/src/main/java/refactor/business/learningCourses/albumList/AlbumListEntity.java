/*
 * Builds the album entry shown in lists from AlbumListNetEntity. from passes every network field
 * to the constructor, which keeps id, name, description, cover, subtitle and vip. getTitle and
 * isSimpleVip reuse name and vip, and the dub count, length and publish date getters always return
 * null.
 */
package refactor.business.learningCourses.albumList;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learningCourses.albumList.data.AlbumListNetEntity;

public class AlbumListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String description;
    private String name;
    private String cover;
    private String subtitle;
    private boolean vip;

    public static AlbumListEntity from(AlbumListNetEntity netEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{netEntity}, null, changeQuickRedirect, true, 34989, new Class[]{AlbumListNetEntity.class}, AlbumListEntity.class);
        if (result.isSupported) {
            return (AlbumListEntity) result.result;
        }
        // The argument order must match the constructor's parameters exactly. Many neighbouring
        // parameters are Strings, so swapping two would still compile but store values in the
        // wrong fields.
        return new AlbumListEntity(netEntity.extraText1, netEntity.extraText2, netEntity.extraText3, netEntity.id, netEntity.description, netEntity.name, netEntity.vip, netEntity.cover, netEntity.extraText4, netEntity.subtitle, netEntity.extraFlag1, netEntity.extraFlag2);
    }

    // Only some of the network values are kept.
    public AlbumListEntity(String extraText1, String extraText2, String extraText3, String id, String description, String name, boolean vip,
                           String cover, String extraText4, String subtitle, boolean extraFlag1, boolean extraFlag2) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.vip = vip;
        this.cover = cover;
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public boolean isVip() {
        return vip;
    }

    /** The album's title is its name. */
    public String getTitle() {
        return name;
    }

    /**
     * Returns the same value as isVip; this entity has no separate flag for it.
     */
    public boolean isSimpleVip() {
        return vip;
    }

    /** Dub count, length and publish date are among the network values this entity does not keep. */
    public String getDubCount() {
        return null;
    }

    /**
     * Always returns null, so callers that display it must handle null.
     */
    public String getLength() {
        return null;
    }

    public String getPublishAt() {
        return null;
    }
}
