package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmAudioHeader;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.comment.model.bean.FZIComment;

/**
 * Contract for the course audio detail screen: playback, collect and subscribe state, and the
 * comment list.
 */
public interface FZFmCourseAudioDetailContract {
    interface View extends FZIBaseView<Presenter> {
        void showCourseDetail(FZFmCourseDetail fmCourseDetail);

        void setCollected(boolean collected);

        void setSubscribed(boolean subscribed);

        /**
         * Both values are in the same unit as formatPosition and formatDuration take, so progress
         * and labels stay consistent.
         */
        void updateProgress(int currentPosition, int duration);

        String formatPosition(int currentPosition);

        String formatDuration(int duration);

        void setPlaying(boolean isPlaying);

        void refreshCommentList();

        void showSubscribeInfo(FZFmCourseDetail fmCourseDetail);

        void showAudioCount(int count);

        void showLoading();

        /**
         * Play, buy and can-play are set separately, so each control can be enabled on its own.
         */
        void setPlayEnabled(boolean enabled);

        void setBuyEnabled(boolean enabled);

        void setCanPlay(boolean canplay);
    }

    interface Presenter extends FZIBasePresenter {
        FZFmAudioHeader getFmAudioHeader();

        String getCourseId();

        FZFmCourseDetail getFmCourseDetail();

        FZFmCourseContent getCurrentAudio();

        void play(int position);

        void pause();

        void collect(boolean isCollected);

        void subscribeFm();

        void supportComment(String commentId);

        void deleteComment(String commentId);

        void addTextComment(String comment, FZIComment reReplyBean);

        /**
         * An audio comment carries its file path and duration; reReplyBean names the comment being
         * replied to.
         */
        void addAudioComment(String path, FZIComment reReplyBean, int duration);

        void loadMoreCommentList();

        /**
         * Mixed item list, so entries are typed as Object and told apart by the adapter.
         */
        List<Object> getDataList();

        int getCurrentPosition();

        /**
         * Tells whether the audio at position is the one now playing, so only that row is marked.
         */
        boolean isCurrentAudio(int position);

        void playBack();

        void playForward();

        boolean isFirstAudio();

        boolean isLastAudio();

        List<FZFmCourseContent> getFmCourseContentList();

        /**
         * Loads more comments around position instead of appending at the end.
         */
        void loadLocationMoreComments(int position);

        boolean isCanPlay();
    }
}
