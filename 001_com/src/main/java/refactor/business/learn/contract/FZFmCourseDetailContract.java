package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the course detail screen: collect, subscribe, buy, share and price display.
 */
public interface FZFmCourseDetailContract {
    interface View extends FZIBaseView<Presenter> {

        void updateProgress(int position, int duration);

        void showCourseDetail(FZFmCourseDetail fmCourseDetail);

        void setCollectState(boolean is_collect);

        void setSubscribeState(boolean isSubscribe);

        void showSubscribeDetail(FZFmCourseDetail fmCourseDetail);

        /**
         * The can_play value sets the buy state shown.
         */
        void setBuyState(boolean can_play);

        void showShareDetail(FZFmCourseDetail fmCourseDetail);

        void showPriceDetail(FZFmCourseDetail fmCourseDetail);

        void setLoadingState(boolean isLoading);
    }

    interface Presenter extends FZIBasePresenter {

        FZFmCourseDetail getFmCourseDetail();

        void collect();

        void subscribeFm();

        void setIsBuy(boolean isBuy);

        List<FZFmCourseContent> getFmCourseContentList();
    }

    /**
     * Separate view for the course introduction text, with no presenter binding.
     */
    interface IntroduceView {
        void showIntroduce(String introduce);
    }

}
