package refactor;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.commentDetail.CommentType;
import refactor.business.dub.complete.DubCompleteData;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;

/**
 * Opens the app's screens through their ARouter paths.
 */
public class AppRouter {

    /**
     * The screen an advert leads to, opened from the splash screen.
     */
    public static void openAdvert(FZAdvertBean advertBean) {
        ARouter.getInstance().build("/AppRouter/homeJump").withObject("ad", advertBean).navigation();
    }

    public static void startDubbing(FZDubbingActivityExtra extra) {
        ARouter.getInstance().build("/AppRouter/dub").withObject("extra", extra).navigation();
    }

    /**
     * The screen shown when a dubbing is finished.
     */
    public static void navigate(DubCompleteData data) {
        ARouter.getInstance().build("/AppRouter/dubComplete").withObject("dubCompleteData", data).navigation();
    }

    /**
     * All replies of one comment; pid is the commented object, authorId its owner.
     */
    public static void openCommentDetail(MiniVideoComment comment, String pid, String reportUrl, String authorId, CommentType commentType) {
        ARouter.getInstance().build("/AppRouter/commentDetail")
                .withObject("miniVideoComment", comment)
                .withString("pid", pid)
                .withString("reportUrl", reportUrl)
                .withString("authorId", authorId)
                .withObject("commentType", commentType)
                .navigation();
    }

    /**
     * The level test; isContinue goes on with an unfinished one.
     */
    public static void openEvaluation(boolean isContinue) {
        ARouter.getInstance().build("/evaluation/doEvaluation").withBoolean("isContinue", isContinue).navigation();
    }

    public static void openTaskCenter() {
        ARouter.getInstance().build("/AppRouter/sign_and_task").navigation();
    }

    public static void openChooseSchool() {
        ARouter.getInstance().build("/AppRouter/chooseSchoolGrade").withBoolean("isChooseSchool", true).navigation();
    }

    /**
     * Picks a school and grade, starting from the given ones; the choice comes back to the
     * activity's onActivityResult with requestCode.
     */
    public static void startSchoolSelect(Activity activity, int requestCode, String schoolName, String schoolId, String grade) {
        ARouter.getInstance().build("/AppRouter/chooseSchoolGrade")
                .withBoolean("isChooseSchool", true)
                .withString("schoolName", schoolName)
                .withString("schoolId", schoolId)
                .withString("grade", grade)
                .navigation(activity, requestCode);
    }

    public static void openMustShowList(String title, String subtitle, String desc, String type) {
        ARouter.getInstance().build("/AppRouter/homeMustRank")
                .withString("title", title)
                .withString("subtitle", subtitle)
                .withString("desc", desc)
                .withString("type", type)
                .navigation();
    }

    public static void openWeekChooseList(String title, String subtitle, String type) {
        ARouter.getInstance().build("/AppRouter/homeHotRank")
                .withString("title", title)
                .withString("subtitle", subtitle)
                .withString("type", type)
                .navigation();
    }

    public static void openRecentSeeAlbums(String moduleName) {
        ARouter.getInstance().build("/AppRouter/recentSeeAlbumList").withString("moduleName", moduleName).navigation();
    }

    /**
     * The textbooks of a school's grade.
     */
    public static void openSchoolAlbum(String schoolId, String grade, String title) {
        ARouter.getInstance().build("/AppRouter/textbookList")
                .withString("schoolId", schoolId)
                .withString("grade", grade)
                .withString("title", title)
                .navigation();
    }

    public static void openSyncPracticeEdit() {
        ARouter.getInstance().build("/AppRouter/syncBookManage").navigation();
    }

    public static void openTeacherClass() {
        ARouter.getInstance().build("/AppRouter/classChooseTeacherActivity").navigation();
    }

    public static void openStudentClass() {
        ARouter.getInstance().build("/AppRouter/classChooseStudentActivity").navigation();
    }

    public static void openAlbum(String albumId, String url) {
        ARouter.getInstance().build("/album/home").withString("album_id", albumId).withString("url", url).navigation();
    }

    /**
     * The share screen for a finished sign-in album; data is a SignAlbumCompleteDialog.SignAlbumCompleteData.
     */
    public static void openSignAlbumCompleteShare(Object data) {
        ARouter.getInstance().build("/AppRouter/signAlbumCompleteShare").withObject("data", data).navigation();
    }

    /**
     * The link under the teenager-mode switch, shown while the mode is on: changing the mode's password.
     */
    public static void openTeenagerLink() {
        ARouter.getInstance().build("/AppRouter/teenagerModifyPassword").navigation();
    }

    /**
     * Picks who may send private messages, starting from control; the choice comes back to the
     * activity's onActivityResult with requestCode.
     */
    public static void openPushScopeSelect(Activity activity, int requestCode, int control) {
        ARouter.getInstance().build("/AppRouter/privateMsgControl").withInt("control", control).navigation(activity, requestCode);
    }

    /**
     * The tip that a broken-off level test can be continued later from the Me page.
     */
    public static void openEvaluationContinueTip() {
        ARouter.getInstance().build("/AppRouter/evaluation_continue_tip").navigation();
    }

    /**
     * Translates a word the user tapped and offers to add it to the new-word book.
     */
    public static void openAddNewWordBook(String word) {
        ARouter.getInstance().build("/AppRouter/addNewWordBook").withString("word", word).navigation();
    }

    /**
     * Plays back a light lesson's dubbing with its scores.
     */
    public static void openLightLessonVideoPreview(String videoId, String lightLessonCourseId, String lightLessonDetailId, String lightLessonId,
                                                   int lightLessonHighestScore, int accuracy, int fluency, int integrity, String videoUrl, String audioUrl) {
        ARouter.getInstance().build("/AppRouter/lightLessonVideoPreview")
                .withString("videoId", videoId)
                .withString("lightLessonCourseId", lightLessonCourseId)
                .withString("lightLessonDetailId", lightLessonDetailId)
                .withString("lightLessonId", lightLessonId)
                .withInt("lightLessonHighestScore", lightLessonHighestScore)
                .withInt("accuracy", accuracy)
                .withInt("fluency", fluency)
                .withInt("integrity", integrity)
                .withString("videoUrl", videoUrl)
                .withString("audioUrl", audioUrl)
                .navigation();
    }

    /**
     * A talent page is a web page of the app (the talent screens open their help the same way).
     */
    public static void openTalentPage(String url) {
        ARouter.getInstance().build("/main/webview").withString("url", url).navigation();
    }
}
