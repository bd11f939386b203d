package refactor.business.dub.LessonWorkDetail;

import refactor.business.dub.LessonWorkDetail.data.LessonCommentEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonWorkDetailEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract pairing the lesson work detail screen with its presenter.
 */
public interface LessonWorkDetailContract {

    interface View extends FZIBaseView<Presenter> {

        void showDetail(LessonWorkDetailEntity entity);

        void showComment(LessonCommentEntity entity);

        /**
         * Result of a like toggle: true when the work is now liked.
         */
        void onStateUpdated(boolean liked);
    }

    interface Presenter extends FZIBasePresenter {

        LessonWorkDetailEntity getDetail();

        void submitComment(String id, String filePath, String content);

        void updateState(String id, int state);
    }
}
