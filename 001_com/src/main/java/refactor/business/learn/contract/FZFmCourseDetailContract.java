/*
 * Contract for an audio course's detail page. The presenter holds the course detail and can
 * collect it, subscribe to it or add it to a learn plan. It also exposes the lesson list and the
 * nested content presenter. The view rebinds the detail, redraws each state and shows a success
 * flag for each action. IntroduceView stands apart and takes the intro url together with the
 * editing and checking users.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZFmCourseDetailContract {
    interface View extends FZIBaseView<Presenter> {

        void bindDetail(FZFmCourseDetail fmCourseDetail);

        void trackPageView(FZFmCourseDetail fmCourseDetail);

        void updateCollectState(FZFmCourseDetail fmCourseDetail);

        void updateSubscribeState(FZFmCourseDetail fmCourseDetail);

        void updateLearnPlanState(FZFmCourseDetail fmCourseDetail);

        /**
         * Two counts are passed: subscribed audios against all audios.
         */
        void updateAudioCount(int subscribeCount, int allCount);

        void showCollectResult(boolean isSuccess);

        void showSubscribeResult(boolean isSuccess);

        void showOperationResult(boolean isSuccess);

        void showAddResult(boolean isSuccess);
    }

    interface Presenter extends FZIBasePresenter {

        FZFmCourseDetail getCourseDetail();

        void collect();

        void subscribeCourse();

        void addLearnPlan();

        List<FZFmCourseContent> getContentList();

        FZFmCourseContentContract.Presenter getContentFragment();
    }

    interface IntroduceView {
        void showIntroduce(String url, FZFmCourseDetail.User editUser, FZFmCourseDetail.User checkUser);
    }

}
