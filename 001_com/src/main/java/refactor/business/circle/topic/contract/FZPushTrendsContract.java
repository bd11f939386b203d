/*
 * Defines both sides of posting a trend with optional pictures. The presenter uploads picture
 * files for a user and pushes text, a topic id and a picture string. The view receives upload
 * progress, picture keys or an upload status code, and the push outcome. isDataOk checks the base
 * info text against the picture and recording flags.
 */
package refactor.business.circle.topic.contract;

import java.io.File;
import java.util.List;

import refactor.business.circle.topic.presenter.FZITopicSupportPresenter;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZIBasePresenter;

public interface FZPushTrendsContract {

    interface View {
        void showProgress(int progress);

        void updateUploadProgress(long count, long total);

        void showUploadedPics(String[] pics);

        void showPushError(String des);

        void dismissLoading();

        void onPushSuccess();

        void onPushFailed(String message);

        /**
         * Called once every picture has a key; keys are in the order of the files.
         */
        void onUploadSuccess(String[] keys);

        void onUploadFailed(int statusCode);

        void onUploadProgress(long current, long total);
    }

    interface Presenter extends FZIBasePresenter, FZITopicSupportPresenter {

        void uploadPic(List<File> pics, FZUser user);

        void pushTrends(String content, String topicId, String pics);

        boolean isDataOk(String fzBaseInfo, boolean isHasPic, boolean isHasRecord);
    }
}
