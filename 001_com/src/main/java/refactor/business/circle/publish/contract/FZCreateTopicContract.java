/*
 * Splits topic creation into three parts. The model sends the create request as an Observable, and
 * the presenter has separate calls to upload a cover and to create the topic. The view receives
 * upload progress, the uploaded key or a failure code, and the publish result.
 */
package refactor.business.circle.publish.contract;

import java.io.File;

import refactor.business.circle.topic.bean.FZDebateInfo;
import refactor.business.login.model.FZUser;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Contract for creating a topic, with an uploaded cover and an optional debate.
 */
public interface FZCreateTopicContract {

    interface Model {
        /**
         * The response is a raw FZResponse, so its data has no declared type. The debate info goes
         * along together with the hasDebate flag.
         */
        Observable<FZResponse> createTopic(String title, String desc, String pic, boolean hasDebate, FZDebateInfo debateInfo);
    }

    interface Presenter {
        void start();

        void uploadCover(File file, FZUser user);

        void createTopic(String title, String desc, String pic, boolean hasDebate, FZDebateInfo debateInfo);

        void unsubscribe();
    }

    interface View {
        void onUploadProgress(long current, long total);

        void onUploadSuccess(String key);

        /**
         * The failure is reported as an int code, not a message; publish errors below come as a
         * description.
         */
        void onUploadFailed(int code);

        void onPublishSuccess();

        void onPublishError(String errDesc);
    }
}
