/*
 * Starts sync-practice screens through ARouter: each method builds a route path, attaches extras
 * (mostly ids and titles as strings), then calls navigation(). Every method first asks Robust's
 * PatchProxy whether a hot patch replaces it and returns at once if so, which skips the
 * navigation. The four lesson test and practice entries share navigateLessonWithIds and differ
 * only in the route path they pass. The review variants reuse the follow-up routes with an
 * isReview flag and no lesson or part ids.
 */
package com.fz.module.syncpractice;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.syncpractice.followUp.complete.CompleteData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Router for SyncPractice
 */
public class SyncPracticeRouter {

    /**
     * Robust fills this when a patch for the class is loaded; while it is null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void navigateBookList() {
        // When isSupported is true the patch has already done the work, so returning here keeps
        // the screen from being opened a second time.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No Activity is given, so ARouter navigates with its default context.
        ARouter.getInstance().build("/syncPractice/bookListView").navigation();
    }

    public static void navigateBookMain() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/bookMainView").navigation();
    }

    /**
     * Uses the same route as navigateBookMain but adds a from extra; a null from is put into the
     * extras as is.
     */
    public static void navigateBookMainFrom(String from) {
        if (PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 14285, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/bookMainView")
                .withString("from", from).navigation();
    }

    /**
     * The publisher and grade ids travel under the keys publishId and gradeId, so the target
     * screen must read those exact names.
     */
    public static void navigateAddTextbook(String publishId, String gradeId) {
        if (PatchProxy.proxy(new Object[]{publishId, gradeId}, null, changeQuickRedirect, true, 14266, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/addTextbook")
                .withString("publishId", publishId)
                .withString("gradeId", gradeId)
                .navigation();
    }

    /**
     * The type is sent as a string extra, not an int, and the error-practice screen receives no
     * unit or part ids.
     */
    public static void navigateErrorPractice(String bookId, String lessonId, String type, String bookTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, lessonId, type, bookTitle, lessonTitle}, null, changeQuickRedirect, true, 14267, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/errorPractice")
                .withString("bookId", bookId)
                .withString("lessonId", lessonId)
                .withString("type", type)
                .withString("bookTitle", bookTitle)
                .withString("lessonTitle", lessonTitle)
                .navigation();
    }

    /**
     * The up test, base test, up practice and base practice entries take the same seven arguments
     * and differ only in route. For example, this one calls navigateLessonWithIds with
     * /syncPractice/upTest placed fifth, after partId.
     */
    public static void navigateUpTest(String bookId, String unitId, String lessonId, String partId, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14268, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        navigateLessonWithIds(bookId, unitId, lessonId, partId, "/syncPractice/upTest", bookTitle, unitTitle, lessonTitle);
    }

    /**
     * Same as navigateUpTest, but routes to /syncPractice/baseTest.
     */
    public static void navigateBaseTest(String bookId, String unitId, String lessonId, String partId, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14269, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        navigateLessonWithIds(bookId, unitId, lessonId, partId, "/syncPractice/baseTest", bookTitle, unitTitle, lessonTitle);
    }

    /**
     * Same as navigateUpTest, but routes to /syncPractice/upPractice.
     */
    public static void navigateUpPractice(String bookId, String unitId, String lessonId, String partId, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14270, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        navigateLessonWithIds(bookId, unitId, lessonId, partId, "/syncPractice/upPractice", bookTitle, unitTitle, lessonTitle);
    }

    /**
     * Same as navigateUpTest, but routes to /syncPractice/basePractice.
     */
    public static void navigateBasePractice(String bookId, String unitId, String lessonId, String partId, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14271, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        navigateLessonWithIds(bookId, unitId, lessonId, partId, "/syncPractice/basePractice", bookTitle, unitTitle, lessonTitle);
    }

    /**
     * The url argument sits between partId and bookTitle. Because every argument is a String, a
     * swapped argument compiles and shows up only at run time as a wrong route or wrong extra.
     */
    private static void navigateLessonWithIds(String bookId, String unitId, String lessonId, String partId, String url, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, url, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14272, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same seven extra keys go to all four routes, so those screens share one set of key
        // names.
        ARouter.getInstance().build(url)
                .withString("bookId", bookId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withString("partId", partId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withString("lessonTitle", lessonTitle)
                .navigation();
    }


    /**
     * Navigates with an Activity and a request code, so ARouter starts the add-book screen for a
     * result that comes back to that Activity. The int is boxed because PatchProxy takes an Object
     * array.
     */
    public static void navigateAddBook(Activity activity, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, 14273, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            ARouter.getInstance().build("/syncPractice/addBook")
                    .navigation(activity, requestCode);
        }
    }

    /**
     * Sends from alongside bookId, in the same way navigateBookMainFrom sends it.
     */
    public static void navigateBookDetail(String bookId, String from) {
        if (PatchProxy.proxy(new Object[]{bookId, from}, null, changeQuickRedirect, true, 14275, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/bookDetail")
                .withString("bookId", bookId)
                .withString("from", from)
                .navigation();
    }

    //lesson practice
    public static void navigateLessonPractice(String lessonId, String unitId, String bookId, String partId, String bookTitle, String unitTitle, String lessonTitle, String albumId, String albumTitle) {
        if (PatchProxy.proxy(new Object[]{lessonId, unitId, bookId, partId, bookTitle, unitTitle, lessonTitle, albumId, albumTitle}, null, changeQuickRedirect, true, 14286, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the lesson test routes, lessonId comes first in the parameters, and two album
        // extras are added, giving nine string extras.
        ARouter.getInstance().build("/syncPractice/lessonPractice")
                .withString("lessonId", lessonId)
                .withString("unitId", unitId)
                .withString("bookId", bookId)
                .withString("partId", partId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withString("lessonTitle", lessonTitle)
                .withString("albumId", albumId)
                .withString("albumTitle", albumTitle)
                .navigation();
    }

    /**
     * The parameters alternate id and title (bookId, bookTitle, unitId, unitTitle), while the
     * review methods list both ids first.
     */
    public static void navigateUnitPractice(String bookId, String bookTitle, String unitId, String unitTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, bookTitle, unitId, unitTitle}, null, changeQuickRedirect, true, 14276, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/unitPractice")
                .withString("bookId", bookId)
                .withString("bookTitle", bookTitle)
                .withString("unitId", unitId)
                .withString("unitTitle", unitTitle)
                .navigation();
    }

    /**
     * Word follow-up for one lesson: it sends the lesson and part ids and leaves isReview unset.
     */
    public static void navigateWordFollowUp(String bookId, String unitId, String lessonId, String partId, String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14277, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/wordFollowUp")
                .withString("bookId", bookId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withString("partId", partId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withString("lessonTitle", lessonTitle)
                .navigation();
    }

    /**
     * Opens the same wordFollowUp route with isReview set to true and with no lessonId, partId or
     * lessonTitle extras.
     */
    public static void navigateWordFollowUpReview(String bookId, String unitId, String bookTitle, String unitTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, bookTitle, unitTitle}, null, changeQuickRedirect, true, 14278, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/syncPractice/wordFollowUp")
                .withString("bookId", bookId)
                .withString("unitId", unitId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withBoolean("isReview", true)
                .navigation();
    }

    /**
     * Sentence counterpart of navigateWordFollowUp, sending the same seven keys on the
     * sentenceFollowUp route.
     */
    public static void navigateSentenceFollowUp(String bookId, String unitId, String lessonId, String partId,
                                                String bookTitle, String unitTitle, String lessonTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, lessonId, partId, bookTitle, unitTitle, lessonTitle}, null, changeQuickRedirect, true, 14279, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/syncPractice/sentenceFollowUp")
                .withString("bookId", bookId)
                .withString("unitId", unitId)
                .withString("lessonId", lessonId)
                .withString("partId", partId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withString("lessonTitle", lessonTitle)
                .navigation();
    }

    /**
     * Review mode for sentence follow-up: like the word review, it sends only the book and unit
     * ids and titles plus isReview set to true.
     */
    public static void navigateSentenceFollowUpReview(String bookId, String unitId, String bookTitle, String unitTitle) {
        if (PatchProxy.proxy(new Object[]{bookId, unitId, bookTitle, unitTitle}, null, changeQuickRedirect, true, 14280, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build("/syncPractice/sentenceFollowUp")
                .withString("bookId", bookId)
                .withString("unitId", unitId)
                .withString("bookTitle", bookTitle)
                .withString("unitTitle", unitTitle)
                .withBoolean("isReview", true)
                .navigation();
    }

    /**
     * Sends the whole CompleteData as one Serializable extra. It must implement Serializable to
     * compile here, and its fields also need to serialize when the extras are marshalled.
     */
    public static void navigateFollowUpComplete(CompleteData completeData) {
        if (PatchProxy.proxy(new Object[]{completeData}, null, changeQuickRedirect, true, 14281, new Class[]{CompleteData.class}, Void.TYPE).isSupported) {
            return;
        } else {
            ARouter.getInstance()
                    .build("/syncPractice/followUpComplete")
                    .withSerializable("completeData", completeData)
                    .navigation();
        }
    }
    /**
     * Opens the book-management screen with no extras; as in navigateAddBook, the else branch runs
     * only when no patch handled the call.
     */
    public static void navigateSyncBookManage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14282, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            ARouter.getInstance()
                    .build("/syncPractice/syncBookManage")
                    .navigation();
        }
    }


}
