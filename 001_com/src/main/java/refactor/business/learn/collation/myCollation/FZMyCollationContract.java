/*
 * Contract for the user's list of saved collations, built on the shared list contract. The
 * presenter resumes, pauses, selects and deletes downloads. The view refreshes the list or one row
 * and reports network, end and delete outcomes.
 */
package refactor.business.learn.collation.myCollation;

import refactor.common.base.FZListDataContract;

public interface FZMyCollationContract {

    interface View extends FZListDataContract.View<Presenter> {

        void refreshList();

        void refreshItem(int position);

        void checkNetworkAndUpdate(boolean isQuickUpdate, boolean isFirst);

        void showNetworkError();

        void showEndTip();

        void showDeleteSuccess();

        void onDeleteFinished();
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        void resumeDownload(FZMyCollation collation);

        void setAllSelectable(boolean selectable);

        void delete();

        void pauseAllDownloads();

        void updateAllItems();
    }
}
