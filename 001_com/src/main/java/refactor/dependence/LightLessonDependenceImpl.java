/*
 * Routed bridge for the light-lesson module that maps its callbacks onto preferences, the event
 * bus and this app's activities. Grading uses the stored context with the preferred engine type,
 * so init must come first. Playback goes through the app router, the report share builds
 * group-share info of type 15, and clearCache posts an event for subscribers instead of deleting
 * data.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.LessonWorkDetail.LessonWorkDetailActivity;
import refactor.business.event.FZEventFinishLightLessonDubTest;
import refactor.business.feedback.lightlesson.LessonFeedBackActivity;
import refactor.business.feedback.lightmain.LessonMainFeedBackActivity;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceLightLesson/lightLesson")
public class LightLessonDependenceImpl implements LightLessonDependence {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean isLoggedIn() {
        // Answers from the Wi-Fi change notify preference, not from the login manager.
        return FZPreferenceHelper.getInstance().isWifiChangeNotify();
    }

    @Override
    public boolean hasPermission() {
        // Constant false.
        return false;
    }

    @Override
    public void startLessonPlayback(String classId, String courseType, String classTypeId, String lessonId,
                                    String sceneId, String title, int sceneVideoPageSource, int operationType,
                                    int upLoadPageSource, int winLos) {
        // The router takes the arguments in a different order: sceneId and title move after the
        // four int arguments.
        AppRouter.openLightLessonVideoPreview(classId, courseType, classTypeId, lessonId, sceneVideoPageSource, operationType, upLoadPageSource, winLos, sceneId, title);
    }

    @Override
    public void clearCache() {
        // Posts a finish event, and its subscribers decide what to close.
        EventBus.getDefault().post(new FZEventFinishLightLessonDubTest());
    }

    @Override
    public boolean isUpdateRequired() {
        // Backed by the not-on-Wi-Fi notify preference.
        return FZPreferenceHelper.getInstance().isNotifyNotWifi();
    }

    @Override
    public GradeEngine getGradeEngine() {
        // The engine type is read from preferences each time.
        return GradeEngineHelper.createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    @Override
    public void openLesson(Activity activity, String class_id) {
        activity.startActivity(LessonWorkDetailActivity.createIntent(activity, class_id));
    }

    @Override
    public void openReport(Context context, String title, String description, String imgUrl, String id) {
        FZGroupShareInfo info = new FZGroupShareInfo();
        // Type 15 marks this share kind. The id goes into the url field here, while the mini-video
        // shares fill id.
        info.type = 15;
        info.title = title;
        info.content = description;
        info.picture = imgUrl;
        info.url = id;
        context.startActivity(GroupListShareActivity.newIntent(context, info));
    }

    @Override
    public void openReview(Activity activity, String class_id) {
        activity.startActivity(LessonMainFeedBackActivity.newIntent(activity, class_id));
    }

    @Override
    public void openLessonWithDetails(Activity activity, String classId, String courseType, String classType) {
        activity.startActivity(LessonFeedBackActivity.getStartIntent(activity, classId, courseType, classType));
    }

    @Override
    public void openCourse(Context context, String targetUrl) {
        // An empty string is passed as the third argument of the web view intent.
        context.startActivity(WebViewActivity.createIntent(context, targetUrl, ""));
    }

}
