/*
 * Declares one tab of the subscriptions page: a list-data presenter of FZSubscribe exposing its
 * media type, and a view that also shows course videos and recommendations.
 */
package refactor.business.me.subscribe.contract;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.base.FZListDataContract;

/**
 * Contract for one tab of the subscriptions page.
 */
public interface FZSubscribeContract {

    interface IPresenter extends FZListDataContract.Presenter<FZSubscribe> {
        /**
         * Tells which media type this tab lists.
         */
        int getMediaType();
    }

    interface IView extends FZListDataContract.View<IPresenter> {
        void showCourseVideos(List<FZICourseVideo> courseVideos);

        void showRecommend(List<FZICourseVideo> courseVideos);
    }
}
