package refactor.business.circle.topic.contract;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import refactor.common.base.FZIBasePresenter;

/**
 * Contract for publishing a dubbed work to a topic; the view gets the new work id back.
 */
public interface FZPushWorksContract {

    interface View {
        void showWorksPushed(String workId);

        void dismissLoading();
    }

    interface Presenter extends FZIBasePresenter {

        /**
         * privacy and weChat go through as plain flags beside the content and topic.
         */
        void pushWorks(String feedContent, String topicId, DubbingArt dubWork, boolean privacy, boolean weChat);
    }
}
