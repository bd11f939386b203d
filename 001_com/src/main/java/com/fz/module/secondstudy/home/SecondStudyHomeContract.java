package com.fz.module.secondstudy.home;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.secondstudy.show.SecondStudyShowExtra;

import java.io.IOException;
import java.util.List;

/**
 * Contract for the second-study dubbing page: recording, playback, grading and course loading.
 */
public interface SecondStudyHomeContract {

    interface Presenter extends IBasePresenter {

        void startRecord();

        void stopRecord();

        /**
         * Plays the user's recording; the view hears of its end through onPlayFinished.
         */
        void processOriginalAudio();

        void stopPlayRecord();

        /**
         * Drops the recording so the next dub starts from an empty record.
         */
        void deleteRecordFiles();

        /**
         * Encodes the mix and opens the show page with it.
         */
        void exportAudio();

        /**
         * Paging to other courses is allowed only while the page is idle (not dubbing).
         */
        void setRollVisible(boolean visible);

        void trackOpenVideo(boolean open, boolean isSkip);

        String getCover();

        void release();
    }

    interface View extends IBaseView<Presenter> {

        /**
         * Copies a file bundled with the app to dstPath.
         */
        void copyAsset(String assetName, String dstPath) throws IOException;

        void showCoverFromFile(String imgPath);

        void showCover(String url);

        void showSubtitles(List<Srt> srts);

        /**
         * finished: the course is the guide course, which shows skip instead of share.
         */
        void setCourse(SecondStudyCourse course, boolean finished);

        void showErrorByCode(int code);

        void showMessage(String message);

        void skipGuide();

        void onPlayFinished();

        void openShow(SecondStudyShowExtra extra);

        /**
         * A null result means no score is available to this user.
         */
        void showScore(GradeResult result);

        void showWaveform(double amplitude);

        void pausePlayback();
    }
}
