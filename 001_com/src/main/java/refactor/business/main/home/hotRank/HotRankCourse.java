/*
 * Display model for one course on a rank page, built by fromEntity from a HotRankCourseEntity plus
 * a rank that the caller supplies. Fields are set only in the constructor and read through
 * getters. The class extends the exposure item base from the refresh-view library.
 */
package refactor.business.main.home.hotRank;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HotRankCourse extends OnItemExposeListener.BaseExposeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cover;
    private String createTime;
    private String description;
    private String id;
    private int playCount;
    private int rank;
    private int shows;
    private String title;

    public int getShows() {
        return this.shows;
    }

    public int getRank() {
        return this.rank;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    /**
     * Returns the entity's create_time string unchanged.
     */
    public String getTime() {
        return this.createTime;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Argument order: id, title, description, cover, rank, playCount, shows, createTime.
     */
    public HotRankCourse(String str, String str2, String str3, String str4, int i, int i2, int i3, String str5) {
        this.id = str;
        this.title = str2;
        this.description = str3;
        this.cover = str4;
        this.rank = i;
        this.playCount = i2;
        this.shows = i3;
        this.createTime = str5;
    }

    /**
     * Maps course_id to id, sub_title to description, pic to cover and views to playCount; the
     * rank is i, not a value from the entity. Example: views 1200 with i 3 gives rank 3 and play
     * count 1200. A null entity throws NullPointerException.
     */
    public static HotRankCourse fromEntity(HotRankCourseEntity hotRankCourseEntity, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hotRankCourseEntity, new Integer(i)}, null, changeQuickRedirect, true, 36878, new Class[]{HotRankCourseEntity.class, Integer.TYPE}, HotRankCourse.class);
        if (result.isSupported) {
            return (HotRankCourse) result.result;
        }
        return new HotRankCourse(hotRankCourseEntity.course_id, hotRankCourseEntity.title, hotRankCourseEntity.sub_title, hotRankCourseEntity.pic, i, hotRankCourseEntity.views, hotRankCourseEntity.shows, hotRankCourseEntity.create_time);
    }
}
