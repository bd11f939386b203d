/*
 * Contract for a paged list of RecentSeeAlbum rows whose view also shows an album count.
 */
package refactor.business.main.recentSee;

import com.fz.lib.base.mvp.ListDataContract;

public interface RecentSeeContract {
    interface Presenter extends ListDataContract.Presenter<RecentSeeAlbum> {

        /**
         * Reports a tap on one album row to the presenter.
         */
        void onAlbumClick(RecentSeeAlbum album);

        String getPageTitle();
    }

    interface View extends ListDataContract.View<RecentSeeContract.Presenter> {

        void showAlbumCount(int count);
    }
}
