package refactor.business.learn.collation.collationDetail;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract between the collation detail screen and its presenter; the view also receives list-data
 * callbacks through FZIListDataView.
 */
public interface FZCollationDetailContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showCollationDetail(FZCollationDetail detail);

        void showLoading();

        void showMessage(String message);
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * The detail, data and lesson list are held by the presenter, which the view reads instead
         * of keeping its own copies.
         */
        FZCollationDetail getCollationDetail();

        FZCollationData getCollationData();

        List<FZCollationLesson> getDataList();

        boolean isDownloaded();

        boolean isFromPurchased();

        void add();

        void download();

        int getBookType();

        void setBookType(int type);
    }
}
