package refactor.business.learn.collation.collationList;

import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.common.base.FZListDataContract;

/**
 * List contract for collation books, filtered by grade and publisher name.
 */
public interface FZCollationListContract {

    interface View extends FZListDataContract.View<Presenter> {

        void refreshItem(int position);

    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        int getGrade();

        String getPublishName();

        /**
         * Brings the row in line with its stored download record; download shows progress at once.
         */
        void updateDownloadState(FZMyCollation collation, boolean download);

    }
}
