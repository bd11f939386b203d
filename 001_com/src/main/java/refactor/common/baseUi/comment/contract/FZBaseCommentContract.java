package refactor.common.baseUi.comment.contract;

import java.util.List;

import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.model.bean.FZCommentParamas;
import refactor.common.baseUi.comment.model.bean.FZIComment;

/**
 * Comment area under a course, show, column or topic: the list of hot and latest comments, the
 * input panel, and the bottom bar's collect and subscribe.
 */
public interface FZBaseCommentContract {

    interface IView<P> extends FZListDataContract.View<P> {

        void scrollToPosition(int position);

        void refreshList();

        void showEmptyMessage(String msg);

        void onRefreshComplete();

        void onCommentEdited(FZIComment comment);

        void onCommentDeleted(FZIComment comment);

        /**
         * The number of comments of the object changed to count.
         */
        void onCommentCountChanged(String topicDiscussId, String commentId, int count);

        void hidePanel();

        /**
         * Collected (or an uncollect failed).
         */
        void onCollected();

        /**
         * Not collected (or a collect failed).
         */
        void onCollectCancelled();

        /**
         * Not subscribed (or a subscribe failed).
         */
        void onResetSubscribe();

        /**
         * Subscribed (or an unsubscribe failed).
         */
        void onSubscribed();
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        void loadInitial();

        void reloadComments();

        void loadMoreReplies(int index);

        List<Object> getItems();

        FZCommentParamas getParams();

        void setReplyTarget(FZIComment target);

        void sendComment(String content);

        void uploadAudioComment(String path, int time);

        void deleteComment();

        void likeComment(String commentId);

        void collectAlbum();

        void uncollectAlbum();

        void subscribeAlbum();

        void cancelSubscribe();

        TaskNetEntity.TaskEntity.TaskStatusEntity getCommunityLevel();
    }
}
