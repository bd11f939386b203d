package refactor.business.learn.collation.collationDetail;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract between the collation detail screen and FZCollationDetailPresenter.
 */
public interface FZCollationDetailContract {

    interface View extends FZIBaseView<Presenter> {
        void showCollationDetail(FZCollationDetail detail);

        void showLoading();

        void setRefreshing(boolean refreshing);

        void showError();

        /**
         * The downloaded package of this collation is outdated and was given a new download id.
         */
        void onPaySuccess(String collationId);

        /**
         * The collation was saved for download; the screen goes on as after a purchase.
         */
        void onBuyClick();
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * Loads the detail and the book's data; the view calls it once its views are bound.
         */
        void start();

        /**
         * The detail, data and lesson list are held by the presenter, which the view reads instead
         * of keeping its own copies.
         */
        FZCollationDetail getCollationDetail();

        FZCollationData getCollationData();

        List<FZCollationLesson> getLessons();

        boolean isZipExists();

        boolean isFromDownload();

        void addOrDownload();
    }
}
