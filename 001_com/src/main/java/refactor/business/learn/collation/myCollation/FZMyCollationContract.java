package refactor.business.learn.collation.myCollation;

import refactor.common.base.FZListDataContract;

/**
 * List contract for the user's own collations, with select, delete and download support.
 */
public interface FZMyCollationContract {

    interface View extends FZListDataContract.View<Presenter> {

        /**
         * hasSelectAll and allSelected are passed separately so the view can show select-all state
         * apart from whether selection is possible.
         */
        void updateSelectState(boolean hasSelectAll, boolean allSelected);

        void showDeleteMode();

        /**
         * Refreshes the download progress of the item at pos only.
         */
        void notifyProgress(int pos);

        void hideDownloadButton();

        void showEmptyView();

        void showDownloadDone();

        void showDownloadError();

    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {
        void resumeDownload(FZMyCollation collation);

        void setSelectAble(boolean selectAble);

        void delete();

        void startDownload();

        void allPause();
    }

}
