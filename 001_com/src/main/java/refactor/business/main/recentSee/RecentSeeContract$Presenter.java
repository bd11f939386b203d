package refactor.business.main.recentSee;

import com.fz.lib.base.mvp.ListDataContract$Presenter;

/**
 * A list presenter for recently seen albums, which also handles album clicks and supplies the page
 * title.
 */
public interface RecentSeeContract$Presenter extends ListDataContract$Presenter<RecentSeeAlbum> {

    void onAlbumClick(RecentSeeAlbum album);

    String getPageTitle();
}
