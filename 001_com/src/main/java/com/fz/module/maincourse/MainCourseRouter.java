/*
 * Turns each main course screen into a static call that builds an ARouter path, attaches the
 * caller's arguments as named extras and navigates. Every method first hands its arguments to the
 * Robust PatchProxy together with the shared changeQuickRedirect field. When the proxy reports
 * isSupported, a patch has handled the call and the navigation below is skipped. The receiving
 * screen looks extras up by key, so the key strings here must keep their exact spelling. No method
 * checks its arguments, so a null id is passed on as a null extra.
 */
package com.fz.module.maincourse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds only static methods, and its only state is the static patch hook.
 */
public class MainCourseRouter {
    /**
     * Patch hook read by every PatchProxy call in this class; while it is null the proxy reports
     * no support and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Opens the more-courses list for a category; the deprecated openMainCourse in the service
     * passes an empty string as secondCategoryId.
     */
    public static void openMoreMainCourse(String categoryId, String secondCategoryId, String title) {
        // Static methods pass null as the receiver and true as the static flag, and the Object
        // array and the Class array list the parameters in the same order as the signature.
        if (PatchProxy.proxy(new Object[]{categoryId, secondCategoryId, title}, null, changeQuickRedirect, true, 11020, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // ARouter resolves the path to its registered target and starts it with the three strings
        // as extras.
        ARouter.getInstance()
                .build("/mainCourse/moreMainCourse")
                .withString("categoryId", categoryId)
                .withString("secondCategoryId", secondCategoryId)
                .withString("title", title)
                .navigation();
    }

    public static void openLessonList(String mainCourseId, String unitId, String title, String cover, boolean
            isSee, boolean isPay) {
        // Booleans are boxed as Byte for the proxy while the Class array still names
        // boolean.class, so true becomes 1 and false becomes 0.
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, title, cover, new Byte(isSee ? (byte) 1 : (byte) 0), new Byte
                (isPay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11016, new Class[]{String.class, String.class, String.class, String.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends both flags as boolean extras next to the ids, title and cover.
        ARouter.getInstance()
                .build("/mainCourse/toLessonList")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .withString("title", title)
                .withString("cover", cover)
                .withBoolean("isSee", isSee)
                .withBoolean("isPay", isPay)
                .navigation();
    }

    /**
     * Shares the toLessonTest path with openLessonTest; this method sends startIndex, count and
     * testList, while openLessonTest sends type, cover and isPay.
     */
    public static void openLessonTestRange(String mainCourseId, String unitId, String lessonId, int startIndex, int count, Object
            testList) {
        // Ints are boxed as Integer and declared as Integer.TYPE so the proxy sees the primitive
        // parameter type.
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId, new Integer(startIndex), new Integer(count), testList}, null, changeQuickRedirect, true, 11015, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // withObject relies on ARouter's SerializationService to turn testList, which may be any
        // object, into an extra.
        ARouter.getInstance()
                .build("/mainCourse/toLessonTest")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withInt("startIndex", startIndex)
                .withInt("count", count)
                .withObject("testList", testList)
                .navigation();
    }

    /**
     * The service's openCourseDetail calls this with type 0, isPay true and an empty cover.
     */
    public static void openLessonTest(String mainCourseId, String unitId, String lessonId, int type, boolean
            isPay, String cover) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId, new Integer(type), new Byte(isPay ? (byte) 1 : (byte) 0), cover}, null, changeQuickRedirect, true, 11014, new Class[]{String.class, String.class, String.class, Integer.TYPE, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same path as openLessonTestRange, but with type, cover and isPay instead of a range and
        // a list.
        ARouter.getInstance()
                .build("/mainCourse/toLessonTest")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withInt("type", type)
                .withString("cover", cover)
                .withBoolean("isPay", isPay)
                .navigation();
    }

    /**
     * The service's openStudyPlan calls this with an empty cover, type 0, isSee false and isPay
     * true.
     */
    public static void openLessonVideo(String mainCourseId, String unitId, String lessonId, String cover, int
            type, boolean isSee, boolean isPay) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId, cover, new Integer(type), new Byte(isSee ? (byte) 1 : (byte) 0), new Byte(isPay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11013, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/toLessonVideo")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withString("cover", cover)
                .withInt("type", type)
                .withBoolean("isSee", isSee)
                .withBoolean("isPay", isPay)
                .navigation();
    }

    /**
     * Opens the lesson-level report, identified by all three ids.
     */
    public static void openLessonReport(String mainCourseId, String unitId, String lessonId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId, lessonId}, null, changeQuickRedirect, true, 11012, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/lessonReport")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .navigation();
    }

    /**
     * Opens the unit-level report; no lesson id is sent.
     */
    public static void openUnitReport(String mainCourseId, String unitId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId}, null, changeQuickRedirect, true, 11010, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/toUnitReport")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .navigation();
    }

    /**
     * Shares the detail path with openUnitDetail, which adds a unitId extra to the same target.
     */
    public static void openMainCourseDetail(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, null, changeQuickRedirect, true, 11005, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/detail")
                .withString("mainCourseId", mainCourseId)
                .navigation();
    }

    /**
     * Opens the study report for a whole course, keyed by the course id alone.
     */
    public static void openStudyReport(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, null, changeQuickRedirect, true, 11011, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/toStudyReport")
                .withString("mainCourseId", mainCourseId)
                .navigation();
    }

    /**
     * Takes lessonId first, unlike the other lesson methods; the service's startMainCourse
     * reorders its own arguments to match.
     */
    public static void openVideoQuestion(String lessonId, String mainCourseId, String unitId) {
        if (PatchProxy.proxy(new Object[]{lessonId, mainCourseId, unitId}, null, changeQuickRedirect, true, 11004, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/videoQuestion")
                .withString("lessonId", lessonId)
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .navigation();
    }

    /**
     * The jump route is keyed only by lessonCourseId and sends no course or unit id.
     */
    public static void openLessonCourseJump(String lessonCourseId) {
        if (PatchProxy.proxy(new Object[]{lessonCourseId}, null, changeQuickRedirect, true, 11001, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/jump")
                .withString("lessonCourseId", lessonCourseId)
                .navigation();
    }

    /**
     * Opens the wrong book for one course id.
     */
    public static void openWrongBook(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, null, changeQuickRedirect, true, 11019, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/wrongBook")
                .withString("mainCourseId", mainCourseId)
                .navigation();
    }

    /**
     * navigation(source, requestCode) starts the target for a result, so the reply reaches
     * source's onActivityResult with this request code; no extras are sent.
     */
    public static void openMyMainCourse(Activity source, int requestCode) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(requestCode)}, null, changeQuickRedirect, true, 11021, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/myMainCourse")
                .navigation(source, requestCode);
    }

    /**
     * Opens the purchased list filtered by the given category id.
     */
    public static void openPurchasedList(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, null, changeQuickRedirect, true, 11017, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/mainCourse/toMainCoursePurchasedList")
                .withString("categoryId", categoryId)
                .navigation();
    }

    /**
     * Starts the poster screen for a result with the fixed request code 100, so the calling
     * activity must check for 100 when the result comes back.
     */
    public static void openPoster(String mainCourseId, String lessonId, int type, boolean isPay, Activity
            activity) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, lessonId, new Integer(type), new Byte(isPay ? (byte) 1 : (byte) 0), activity}, null, changeQuickRedirect, true, 11018, new Class[]{String.class, String.class, Integer.TYPE, boolean.class, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/poster")
                .withString("mainCourseId", mainCourseId)
                .withString("lessonId", lessonId)
                .withInt("type", type)
                .withBoolean("isPay", isPay)
                .navigation(activity, 100);
    }

    /**
     * Reached from the service's openCoursePurchase as well as directly.
     */
    public static void openIntroduce(String mainCourseId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId}, null, changeQuickRedirect, true, 11008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/introduce")
                .withString("mainCourseId", mainCourseId)
                .navigation();
    }

    /**
     * Takes no arguments, so the proxy gets empty Object and Class arrays.
     */
    public static void openMyGroupBooking() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/myGroupBooking")
                .navigation();
    }

    /**
     * Same detail path as openMainCourseDetail with an extra unitId, so both calls open the same
     * target.
     */
    public static void openUnitDetail(String mainCourseId, String unitId) {
        if (PatchProxy.proxy(new Object[]{mainCourseId, unitId}, null, changeQuickRedirect, true, 11006, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/mainCourse/detail")
                .withString("mainCourseId", mainCourseId)
                .withString("unitId", unitId)
                .navigation();
    }
}
