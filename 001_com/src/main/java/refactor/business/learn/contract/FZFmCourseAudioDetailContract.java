/*
 * Contract for the audio course detail screen, where a lesson of a course plays with subtitles and
 * comments. The presenter keeps the course detail, its lesson list and the current position, and
 * it handles playback, subscribing, collecting, comments, subtitle language and new words. After
 * each of these the view is told to redraw the matching part. getItems returns the screen's rows
 * as plain objects, so the view must tell their types apart.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmAudioHeader;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.view.FmSrtLanguage;
import refactor.business.learn.view.viewholder.FmAudioSrtVH;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.translate.FZMyTranslateBean;

public interface FZFmCourseAudioDetailContract {
    interface View extends FZIBaseView<Presenter> {
        void showCourseDetail(FZFmCourseDetail fmCourseDetail);

        void updateCurrentCourse();

        void updatePlayerView();

        void updateSubscribeButton(FZFmCourseDetail fmCourseDetail);

        void refreshVipAd();

        void refreshSrt();

        void refreshCourseList(boolean hasMore);

        void refreshComments(boolean hasMore);

        void showCommentForbidden();

        /**
         * Both values are in ms, as the player reports them.
         */
        void updatePlayProgress(int currentPosition, int duration);

        /**
         * The view turns a count into heading text; the presenter supplies only the number.
         */
        String getCommentTitle(int count);

        String getHotCommentTitle(int count);

        void scrollToPosition(int position);

        /**
         * isSuccess false reports a failed request, so the view can show a failure message instead
         * of a success one.
         */
        void showSubscribeResult(boolean isSuccess);

        void showUnsubscribeResult(boolean isSuccess);

        /**
         * collect tells whether the action was collecting or uncollecting, so one method covers
         * both directions.
         */
        void showCollectSuccess(boolean collect);

        void showCollectFailed(boolean collect);

        /**
         * isExist reports that the word was already in the word list rather than newly added.
         */
        void showAddWordResult(boolean isExist);
    }

    interface Presenter extends FZIBasePresenter {
        FZFmAudioHeader getAudioHeader();

        String getCoverUrl();

        String getCurrentCourseId();

        FZFmCourseDetail getCourseDetail();

        FZFmCourseContent getCurrentCourse();

        List<FZFmCourseContent> getCourseList();

        int getCurrentPosition();

        boolean isBought();

        boolean isFirstCourse();

        boolean isLastCourse();

        /**
         * position indexes getCourseList, the same kind of index that getCurrentPosition returns.
         */
        void play(int position);

        void pause();

        void playNext();

        void playPrevious();

        void collect(boolean collect);

        void switchSubscribe();

        void supportComment(String commentId);

        void deleteComment(String commentId);

        void sendComment(String text, FZIComment replyTo);

        /**
         * An audio comment carries its file path and duration; replyTo names the comment being
         * replied to.
         */
        void sendVoiceComment(String path, FZIComment replyTo, int audioLength);

        List<Object> getItems();

        void loadNextComments();

        /**
         * Loads more comments in place of the load-more item at position instead of appending at
         * the end.
         */
        void loadMoreComments(int position);

        /**
         * Comment count from the user's task status; 0 means the user may not comment.
         */
        int getComment();

        List<FmAudioSrtVH.FmAudioSrt> getSrtList();

        FmSrtLanguage getSrtLanguage();

        /**
         * Takes no argument, so the presenter picks the next language starting from the one
         * getSrtLanguage returns.
         */
        void changeSrtLanguage();

        void loadSrt();

        void addNewWord(FZMyTranslateBean bean);
    }
}
