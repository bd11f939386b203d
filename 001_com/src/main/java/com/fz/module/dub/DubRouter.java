/*
 * Static helpers that start dub screens through ARouter. Each builds a path under /dubRoot,
 * attaches its arguments as extras under the keys the target screen reads, and calls navigation()
 * without a Context. Several helpers share the /dubRoot/singleOriginalVideo path and differ only
 * in the extras they add, so the target screen must tell the entry modes apart by which keys are
 * present.
 */
package com.fz.module.dub;

import com.alibaba.android.arouter.launcher.ARouter;

public class DubRouter {

    /**
     * 获取单条原创配音
     */
    public static void navigateSingleVideo(String videoId, boolean isFreeGrade, String activityId) {
        // The activityId argument is stored under the key "activityUrl", not "activityId", so the
        // receiving screen must read that key.
        ARouter.getInstance().build("/dubRoot/singleOriginalVideo")
                .withString("videoId", videoId)
                .withBoolean("isFreeGrade", isFreeGrade)
                .withString("activityUrl", activityId)
                .navigation();
    }

    /**
     * 原创视频样例页
     */
    public static void navigateTeachVideo(String videoId) {
        ARouter.getInstance().build("/dubRoot/teachVideo")
                .withString("videoId", videoId)
                .navigation();
    }

    /**
     * 跳转排榜列表
     */
    public static void navigateShowRank(String rankType, String activityId) {
        // The rankType is sent as "from" and the activityId as "categoryId"; renaming either key
        // breaks the rank screen's argument lookup.
        ARouter.getInstance().build("/dubRoot/showRank")
                .withString("from", rankType)
                .withString("categoryId", activityId)
                .navigation();
    }

    public static void navigateShowDetail(String showId) {
        // The only extra is "showId", so the detail screen gets nothing else from this call.
        ARouter.getInstance().build("/dubRoot/showDetail")
                .withString("showId", showId)
                .navigation();
    }

    public static void navigateSyncPractice(String videoId, String syncPracticePartId) {
        // Both values are Strings; the practice part id is attached before the video id, which
        // makes no difference to the resulting extras.
        ARouter.getInstance().build("/dubRoot/syncPracticeVideo")
                .withString("syncPracticePartId", syncPracticePartId)
                .withString("videoId", videoId)
                .navigation();
    }

    public static void navigateUserPlanVideo(String videoId, String userPlanId) {
        // The userPlanId travels alongside videoId so the plan screen can load that plan's video.
        ARouter.getInstance().build("/dubRoot/userPlanOriginalVideo")
                .withString("videoId", videoId)
                .withString("userPlanId", userPlanId)
                .navigation();
    }

    public static void navigateSingleVideoAlbum(String videoId, String activityId) {
        // This helper reuses the single-video path but puts activityId under "albumId". A caller
        // that passes showId here ends up with that id in the album slot.
        ARouter.getInstance().build("/dubRoot/singleOriginalVideo")
                .withString("videoId", videoId)
                .withString("albumId", activityId)
                .navigation();
    }

    public static void navigateSingleVideoById(String videoId) {
        // This is the plainest entry: only "videoId" is set, so every other extra the screen reads
        // stays at its default.
        ARouter.getInstance().build("/dubRoot/singleOriginalVideo")
                .withString("videoId", videoId)
                .navigation();
    }

    public static void navigateSingleVideoTab(String videoId) {
        // It adds the int extra "tab" with the value 1 on the same single-video path. Any other
        // value needs a new helper, because the argument is fixed here.
        ARouter.getInstance().build("/dubRoot/singleOriginalVideo")
                .withString("videoId", videoId)
                .withInt("tab", 1)
                .navigation();
    }

    public static void navigateAlbumVideo(String videoId, String categoryId) {
        // The categoryId parameter is sent as "albumId" on the album route.
        ARouter.getInstance().build("/dubRoot/albumOriginalVideo")
                .withString("videoId", videoId)
                .withString("albumId", categoryId)
                .navigation();
    }

    /**
     * 跳转推荐原创视频
     */
    public static void navigateRecommendVideo(String videoId) {
        // Only the video id is passed; the recommend screen gets no category or activity context
        // from this call.
        ARouter.getInstance().build("/dubRoot/recommendOriginalVideo")
                .withString("videoId", videoId)
                .navigation();
    }

    public static void navigateGroupTaskVideo(String videoId, String groupId, String groupName, String taskId, int type) {
        // The int type argument is stored as "groupLevel", while groupId, groupName and taskId
        // keep their own names as keys.
        ARouter.getInstance().build("/dubRoot/groupTaskOriginalVideo")
                .withString("videoId", videoId)
                .withString("groupId", groupId)
                .withString("groupName", groupName)
                .withString("taskId", taskId)
                .withInt("groupLevel", type)
                .navigation();
    }

    /**
     * 班任务---》点击任务进行配音
     */
    public static void navigateClassTaskVideo(String videoId, String classId, String taskId, boolean isFree) {
        // The isFree flag is stored under the key "isFreeGrade", the same key navigateSingleVideo
        // uses.
        ARouter.getInstance().build("/dubRoot/classTaskOriginalVideo")
                .withString("videoId", videoId)
                .withString("classId", classId)
                .withString("taskId", taskId)
                .withBoolean("isFreeGrade", isFree)
                .navigation();
    }

    /**
     * 班任务---》配音练习
     */
    public static void navigateClassExerciseVideo(String videoId, String classId, String taskId, String grade, String logId, boolean isFree, boolean isWord) {
        // The logId argument is stored under the key "courseIdList", and isWord under
        // "isHaveWordExercise". Keep these keys in step with the exercise screen.
        ARouter.getInstance().build("/dubRoot/classExerciseTaskOriginalVideo")
                .withString("videoId", videoId)
                .withString("classId", classId)
                .withString("taskId", taskId)
                .withString("grade", grade)
                .withString("courseIdList", logId)
                .withBoolean("isFreeGrade", isFree)
                .withBoolean("isHaveWordExercise", isWord)
                .navigation();
    }

    public static void navigateMatchVideo(String videoIds, String matchId, String matchSelfGroupId) {
        // The videoIds parameter is passed under the singular key "videoId" as one String, so any
        // list format is up to the caller and the receiving screen.
        ARouter.getInstance().build("/dubRoot/matchOriginalVideo")
                .withString("videoId", videoIds)
                .withString("matchId", matchId)
                .withString("matchSelfGroupId", matchSelfGroupId)
                .navigation();
    }
}
