package refactor.business.circle.topic.contract;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

/**
 * Contract for publishing a dubbed work to a topic.
 */
public interface FZPushWorksContract {

    interface View {
        void onPushError(String msg);

        void onPushSuccess();
    }

    interface Presenter {
        void start();

        void unsubscribe();


        /**
         * The two flags say whether the topic is a running debate and whether the user has taken
         * a side in it.
         */
        void publishWorks(String content, String topicId, DubbingArt art, boolean isCanDiscuss, boolean supportFlag);
    }
}
