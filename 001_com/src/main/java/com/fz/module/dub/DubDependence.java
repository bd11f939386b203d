/*
 * Declares the contract the dub module uses to reach its host. It offers boolean checks for
 * sign-in, feature flags, teach mode, agreement and playback state. It has methods that open host
 * screens from an Activity or Context, passing the ids, titles and URLs those screens take. It
 * also has hooks for logging, event reporting, debug mode, auto-play, cache clearing and server
 * time. The module sees only this interface.
 */
package com.fz.module.dub;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Extending ARouter's IProvider lets an implementation be registered under a route path and looked
 * up as a service, instead of being constructed directly.
 */
public interface DubDependence extends IProvider {
    boolean isSignedIn();

    boolean isDubEnabled();

    boolean isFeatureEnabled();

    boolean isExtraFeatureEnabled();

    boolean isTeachMode();

    void refreshData();

    void openMain(Activity activity);

    void openOriginalVideo(Activity activity, String activityId, int maxLength, long startTime, String id);

    /**
     * The parameters orignaName and creator_id are used under these exact names; callers must pass
     * the arguments in the declared order, because most of them are Strings and the compiler
     * cannot catch a swap.
     */
    void openPractice(Activity activity, String taskId, String resGroupId, String orignaName, int type, int creator_id,
                      String videoId, String activityId, String title, String videoUrl, String videoScreenshotUrl);

    void openRecord(Context context, String courseId, String albumId, String videoUrl, String playProgress, String syncPracticePartId);

    void openSingleVideo(Context context, String uid);

    void openShare(Context context, String courseId, String courseUrl, String liveCourseName, String shareUrl, boolean isFreeGrade, String liveRoomName, String activeUrl, String positionName);

    void setFeedbackCallback(FeedbackCallback callback);

    /**
     * The final modifiers only stop an implementation from reassigning the parameters inside its
     * body; they place no limit on callers.
     */
    void uploadLog(final String content, final String uploadMode, final int biType);

    void reportEvent(String eventName, String eventPage, String eventType, String logId, String catId, String balanceAmount, String dubShowId, String activityId);

    void setDebugMode(boolean isDebug);

    boolean isDebugMode();

    void openWorks(Activity activity);

    void openRank(Activity activity, String rankType, String activityId);

    void setAutoPlay(boolean autoPlay);

    void clearCache();

    void openHistory(Activity activity);

    void openCourse(Context context);

    void openFeedback(Activity activity);

    void openDetail(Activity activity, String dubShowId);

    void openVip(Activity activity);

    void openSettings(Context context);

    boolean isAgreed();

    /**
     * This returns a long whose unit the interface does not state, so check an implementation
     * before doing arithmetic with it.
     */
    long getServerTime();

    void setUserId(String id);

    boolean isPlaying();

    /**
     * Shows the help page for the given works category.
     */
    void showHelp(Activity activity, String categoryType);

    boolean isMiniProgramShare();

    boolean isWechatMiniProgramShare();

    void openPage(Activity activity);

    void openUploadPage(Context context);

    /**
     * FeedbackCallback has a single method, so callers of setFeedbackCallback can pass a lambda.
     */
    interface FeedbackCallback {
        void onFeedback(String message);
    }
}
