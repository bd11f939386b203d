/*
 * Static helpers that open custom-learn screens through ARouter. Each one builds a route path,
 * attaches extras and navigates. Some paths are shared by several helpers that differ only in the
 * extras they send.
 */
package com.fz.module.customlearn;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CustomLearnRouter {
    /**
     * The mode argument travels under the extra key "count", not "mode"; data goes through
     * withObject, which needs an ARouter SerializationService to serialize it.
     */
    public static void openReviewMode(int mode, int index, String routeId, Object data) {
        ARouter.getInstance().build("/customLearn/reviewMode")
                .withInt("count", mode)
                .withInt("reviewIndex", index)
                .withString("routeId", routeId)
                .withObject("reviewList", data)
                .navigation();
    }

    public static void openIntensifyReview(String routeId) {
        ARouter.getInstance().build("/customLearn/intensifyReview").withString("routeId", routeId).navigation();
    }

    public static void openReviewComplete(String routeId) {
        ARouter.getInstance().build("/customLearn/reviewComplete").withString("routeId", routeId).navigation();
    }

    public static void openLearnPlan(String routeId) {
        ARouter.getInstance().build("/customLearn/learnPlan").withString("routeId", routeId).navigation();
    }

    /**
     * Plain practice entry; openPracticeReview reaches the same path with review extras added.
     */
    public static void openPractice(String routeId, String videoId) {
        ARouter.getInstance().build("/customLearn/practice")
                .withString("videoId", videoId)
                .withString("routeId", routeId)
                .navigation();
    }

    /**
     * Uses the same practice path as openPractice, but always sets isReview to true and passes the
     * caller's review position, count and isDirectReview flag.
     */
    public static void openPracticeReview(String routeId, String videoId, int reviewIndex, int reviewCount, boolean isDirectReview) {
        ARouter.getInstance().build("/customLearn/practice")
                .withString("videoId", videoId)
                .withString("routeId", routeId)
                .withInt("reviewIndex", reviewIndex)
                .withInt("reviewCount", reviewCount)
                .withBoolean("isDirectReview", isDirectReview)
                .withBoolean("isReview", true)
                .navigation();
    }

    /**
     * Opens the video screen in review mode: list goes under "reviewList" and nextList under
     * "nextList", both serialized through withObject.
     */
    public static void openVideoReview(String routeId, boolean isNeedReview, int reviewCount, Object nextList, Object list) {
        ARouter.getInstance().build("/customLearn/video")
                .withString("routeId", routeId)
                .withBoolean("isNeedReview", isNeedReview)
                .withInt("reviewCount", reviewCount)
                .withObject("nextList", nextList)
                .withObject("reviewList", list)
                .navigation();
    }

    /**
     * Uses the same video path as openVideoReview, but list is sent as "nextList" with isContinue
     * true and no review extras.
     */
    public static void openVideo(String routeId, Object list) {
        ARouter.getInstance().build("/customLearn/video")
                .withString("routeId", routeId)
                .withObject("nextList", list)
                .withBoolean("isContinue", true)
                .navigation();
    }

    public static void openLearnComplete(String routeId) {
        ARouter.getInstance().build("/customLearn/learnComplete").withString("routeId", routeId).navigation();
    }

    /**
     * Starts the learn-plan screen for a result: the activity receives it in onActivityResult with
     * request code code; the identity travels as "identityId".
     */
    public static void openLearnPlanForResult(Activity activity, String routeId, String identity, int code) {
        ARouter.getInstance().build("/customLearn/learnPlan")
                .withString("routeId", routeId)
                .withString("identityId", identity)
                .navigation(activity, code);
    }


    /**
     * Takes no extras; CustomLearnServiceImpl.refreshData calls this.
     */
    public static void openLearnHome() {
        ARouter.getInstance().build("/customLearn/learnHome").navigation();
    }

    public static void openLearnRoute() {
        ARouter.getInstance().build("/customLearn/learnRoute").navigation();
    }

    public static void openTargetVocabulary(String routeId) {
        ARouter.getInstance().build("/customLearn/targetVocabulary").withString("routeId",routeId).navigation();
    }
}
