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
}
