/*
 * Declares the two sides of the dub preview screen. The View displays the dub and its players,
 * publish progress, word exercises and level dialogs. The Presenter holds the DubPreview and
 * answers questions about its course, adjusts the voice offset, both volumes and the segment, then
 * publishes, shares, deletes drafts or records, and records tracking events. DubPreviewActivity
 * creates the presenter from its fragment, a new FZDubModel and the DubPreview it read from the
 * intent.
 */
package refactor.business.dub.dubPreview;

import java.util.List;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Preview of a finished dub: the screen plays and adjusts the dub, the presenter publishes it.
 */
public interface DubPreviewContract {

    interface View extends FZIBaseView<Presenter> {
        String getDescription();

        void showPreview(DubPreview preview, boolean showSelect);

        void onPublishSuccess(DubPreview preview);

        void showProgressDialog();

        void dismissProgressDialog();

        void updateProgress(int progress);

        void disablePlayControls();

        void restartPlayback();

        void preparePlayers(String userRecording, String urlToUse);

        void setOffsets(float videoOffset, float audioOffset);

        void onWordExercisesLoaded(List<FZWordExercise> wordExercises);

        /**
         * Both levels arrive as ready display strings, so the View does no level formatting
         * itself.
         */
        void showReduceLevelDialog(String nowLevelStr, String afterLevelStr);

        void jumpToDubList();
    }

    interface Presenter extends FZIBasePresenter {
        DubPreview getDubPreview();

        FZCourseDetail getCourse();

        String getCourseId();

        String getCourseIdListStr();

        String getClassTaskId();

        String getGrade();

        String getHasWordExercise();

        boolean isPronunciationCourse();

        void loadWordExercises();

        void changeVoiceOffset(int offsetPercent);

        void changeVoiceVolume(float db);

        void changeBgVolume(float db);

        void resetWavFiles();

        void setSegment(double startOffset, double endOffset, String courseSource);

        /**
         * The isCheckIn flag separates a check-in publish from a plain one, matching the separate
         * trackCheckInAndShare event.
         */
        void publish(boolean isCheckIn);

        void refreshDubStatus();

        void prepareShare();

        void deleteDraft();

        void deleteDubRecord(String courseId);

        void trackPublishLater();

        void trackPublishAndShare(boolean isCourseInfo, String whereShared);

        void trackCheckInAndShare(boolean isCourseInfo, String whereShared);
    }
}
