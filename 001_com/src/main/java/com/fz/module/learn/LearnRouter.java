/*
 * Opens learn-module screens by ARouter path, with one static method per destination. Each method
 * builds a request for a fixed path string, attaches any arguments as extras under fixed keys, and
 * calls navigation() with no context or callback. The paths and keys must match what the target
 * pages declare. Every path except the more-FM/TV-course page is under /learnCompat. Every method
 * first offers the call to a Robust patch and returns early if one handles it.
 */
package com.fz.module.learn;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.home.viewholder.module.LearnModuleSchoolVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void navigateToAddLearnPlan() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6609, new Class[0], Void.TYPE).isSupported)
            return;

        // No extras are sent; the add-plan page gets nothing beyond its path.
        ARouter.getInstance().build("/learnCompat/addLearnPlan").navigation();
    }

    public static void navigateToPictureBook() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6600, new Class[0], Void.TYPE)
                .isSupported) return;

        // Opens the picture book page with no extras.
        ARouter.getInstance().build("/learnCompat/pictureBook")
                .navigation();
    }

    public static void navigateToFmCourseDetail(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, null, changeQuickRedirect, true, 6601, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // The course id is sent under the key fmCourseId.
        ARouter.getInstance().build("/learnCompat/fmCourseDetail")
                .withString("fmCourseId", courseId)
                .navigation();
    }

    public static void navigateToMoreFmTvCourse() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6599, new Class[0], Void.TYPE).isSupported)
            return;

        // This path is under /learn rather than /learnCompat, so it must match that page's own
        // registration.
        ARouter.getInstance().build("/learn/moreFmTvCourse")
                .navigation();
    }

    public static void navigateToTvCourseDetail(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, null, changeQuickRedirect, true, 6602, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // The key here is tvCourseId, not fmCourseId, although both carry a course id.
        ARouter.getInstance().build("/learnCompat/tvCourseDetail")
                .withString("tvCourseId", courseId)
                .navigation();
    }

    public static void navigateToMoreExplainCourse() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6603, new Class[0], Void.TYPE).isSupported)
            return;

        // Opens the more-explain-course list with no extras.
        ARouter.getInstance().build("/learnCompat/moreExplainCourse")
                .navigation();
    }

    public static void navigateToTextbook(String from) {
        if (PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 6604, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // from is passed unchanged under the key from.
        ARouter.getInstance().build("/learnCompat/textbook")
                .withString("from", from)
                .navigation();
    }

    public static void navigateToNiceTalkCourse() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6606, new Class[0], Void.TYPE).isSupported)
            return;

        // The course and teacher pages for this feature are separate paths, both without extras.
        ARouter.getInstance().build("/learnCompat/niceTalkCourse")
                .navigation();
    }

    public static void navigateToNiceTalkTeacher() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6607, new Class[0], Void.TYPE).isSupported)
            return;

        ARouter.getInstance().build("/learnCompat/niceTalkTeacher")
                .navigation();
    }

    public static void navigateToClickRead() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6605, new Class[0], Void.TYPE).isSupported)
            return;

        // Opens the click-read page with no extras.
        ARouter.getInstance().build("/learnCompat/clickRead")
                .navigation();
    }

    public static void navigateToPurchasedCourse() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6619, new Class[0], Void.TYPE).isSupported)
            return;

        // Opens the purchased-course list with no extras.
        ARouter.getInstance().build("/learnCompat/purchasedCourse")
                .navigation();
    }

    public static void navigateToExclusivePlanDetail(String userPlanId) {
        if (PatchProxy.proxy(new Object[]{userPlanId}, null, changeQuickRedirect, true, 6612, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // The exclusive and toll plan details both send userPlanId under the same key but open
        // different paths, so the caller chooses the page.
        ARouter.getInstance().build("/learnCompat/exclusivePlanDetail")
                .withString("userPlanId", userPlanId)
                .navigation();
    }

    public static void navigateToTollPlanDetail(String userPlanId) {
        if (PatchProxy.proxy(new Object[]{userPlanId}, null, changeQuickRedirect, true, 6613, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        ARouter.getInstance().build("/learnCompat/tollPlanDetail")
                .withString("userPlanId", userPlanId)
                .navigation();
    }

    /**
     * name travels under the key title, not name.
     */
    public static void navigateToLearnPlanDetail(String userPlanId, String name) {
        if (PatchProxy.proxy(new Object[]{userPlanId, name}, null, changeQuickRedirect, true, 6614, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;

        ARouter.getInstance().build("/learnCompat/learnPlanDetail")
                .withString("userPlanId", userPlanId)
                .withString("title", name)
                .navigation();
    }

    public static void navigateToSchoolArea() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6615, new Class[0], Void.TYPE).isSupported)
            return;

        // Opens the school area page with no extras.
        ARouter.getInstance().build("/learnCompat/schoolArea")
                .navigation();
    }

    public static void navigateToAssignmentClassTask() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6618, new Class[0], Void.TYPE).isSupported)
            return;

        // Opens the page for assigning a class task, with no extras.
        ARouter.getInstance().build("/learnCompat/assignmentClassTask")
                .navigation();
    }

    public static void navigateToClassTaskDetailStudent(String classTaskId, String classId, String className, String grade, String joinWord) {
        if (PatchProxy.proxy(new Object[]{classTaskId, classId, className, grade, joinWord}, null, changeQuickRedirect, true, 6622, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;

        // classTaskId is sent under key taskId; the other four strings go under keys matching
        // their parameter names.
        ARouter.getInstance().build("/learnCompat/classTaskDetailStudent")
                .withString("taskId", classTaskId)
                .withString("classId", classId)
                .withString("className", className)
                .withString("grade", grade)
                .withString("joinWord", joinWord)
                .navigation();
    }

    public static void navigateToTvSearch() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6625, new Class[0], Void.TYPE).isSupported)
            return;

        // The TV and FM search pages open with no extras.
        ARouter.getInstance().build("/learnCompat/tvSearch")
                .navigation();
    }

    public static void navigateToFmSearch() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6624, new Class[0], Void.TYPE).isSupported)
            return;

        ARouter.getInstance().build("/learnCompat/fmSearch")
                .navigation();
    }

    public static void navigateToClassTaskDetailTeacher(String taskId, String classId, LearnModuleSchoolVH.LearnModuleSchool.SchoolArea.Task task) {
        if (PatchProxy.proxy(new Object[]{taskId, classId, task}, null, changeQuickRedirect, true, 6623, new Class[]{String.class, String.class, LearnModuleSchoolVH.LearnModuleSchool.SchoolArea.Task.class}, Void.TYPE).isSupported)
            return;

        // withObject turns task into JSON through ARouter's registered SerializationService, so
        // that service has to exist for this extra to be sent.
        ARouter.getInstance().build("/learnCompat/classTaskDetailTeacher")
                .withString("taskId", taskId)
                .withString("classId", classId)
                .withObject("task", task)
                .navigation();
    }


}
