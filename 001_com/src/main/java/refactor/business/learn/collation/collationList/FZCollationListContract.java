package refactor.business.learn.collation.collationList;

import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.common.base.FZListDataContract;

/**
 * List contract for collation books, filtered by grade and publisher name.
 */
public interface FZCollationListContract {

    interface View extends FZListDataContract.View<Presenter> {

        void notifyItemChanged(int position);

    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        int getGrade();

        String getPublishName();

        /**
         * Writes the collation to the local database; needAdd chooses between adding it and
         * updating it.
         */
        void updateDbCollation(FZMyCollation collation, boolean needAdd);

    }
}
