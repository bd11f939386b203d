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

        /**
         * Expected before startRecord so recording only starts with permission.
         */
        void checkRecordPermission();

        void startRecord();

        void stopRecord();

        void loadCourse();

        void playRecord();

        void stopPlayRecord();

        /**
         * Playback depends on whether the page is still alive and whether sound is already
         * playing.
         */
        void setPlaybackState(boolean pageAlive, boolean isSoundPlaying);

        String getRecordPath();

        void setRecording(boolean recording);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * canRedoDub tells the view whether the user may record this course again.
         */
        void showCourse(SecondStudyCourse course, boolean canRedoDub);

        void showSubtitles(List<Srt> subtitles);

        void showGradeResult(GradeResult result);

        void showScore(double score);

        void showExtraInfo(SecondStudyShowExtra extra);

        void onRecordStart();

        void showProgress(int progress);

        void hideProgress();

        void showErrorMessage(String message);

        void showRecordPath(String path);

        void showPlayState(String state);

        /**
         * Declares IOException, so callers must handle a failed save of the recording file.
         */
        void saveRecordFile(String recordPath, String courseName) throws IOException;
    }
}
