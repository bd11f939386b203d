/*
 * Immutable model of one course card in the home hot list, built either directly or from an
 * FZGuessLove record through fromGuessLove. It extends BaseExposeItem so the fragment's exposure
 * listener can mark it visible or hidden, and the course view holder reads its fields only through
 * the getters. The static changeQuickRedirect is the Robust hook that PatchProxy.proxy consults
 * before fromGuessLove runs its own body.
 */
package refactor.business.main.home.hot;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.bean.FZGuessLove;

public class HomeHotCourse extends OnItemExposeListener.BaseExposeItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final String id;
    private final String cover;
    private final String title;
    private final String subtitle;
    private final int views;
    private final int shows;
    private final int duration;

    /**
     * Stores the values as given, with no checks; counts and duration may be zero or negative if
     * the caller passes them.
     */
    public HomeHotCourse(String id, String cover, String title, String subtitle, int views, int shows, int duration, boolean classic) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.views = views;
        this.shows = shows;
        this.duration = duration;
    }

    public int getShows() {
        return shows;
    }

    public int getViews() {
        return views;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Maps pic to cover and sub_title to subtitle. views and shows arrive as strings and must be
     * plain decimal integers: "1200" becomes 1200, while null or "1.2k" makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static HomeHotCourse fromGuessLove(FZGuessLove album) {
        // When a Robust redirect is installed for this method, its result is returned and the
        // mapping below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{album}, null, changeQuickRedirect, true, 36820, new Class[]{FZGuessLove.class}, HomeHotCourse.class);
        if (result.isSupported) {
            return (HomeHotCourse) result.result;
        }
        return new HomeHotCourse(album.id, album.pic, album.title,
                album.sub_title, Integer.parseInt(album.views), Integer.parseInt(album.shows),
                album.getDuration(), album.isClassic());
    }
}
