/*
 * Shows a small completion popup at the end of a lesson, with a close icon and one action button
 * whose label and behavior depend on whether a learning result exists. The constructor stores the
 * lesson data passed by LessonAllCompleteActivity and injects the track service and the lesson
 * dependence, which the later methods then use. onCreate inflates the layout, sizes the window to
 * part of the screen width and records a display event. onClick either just dismisses, or for the
 * action button may open the learning result, then clears the dependence's cache and dismisses.
 */
package com.fz.module.lightlesson.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class LessonAllCompleteDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lesson data used only to label the button, fill tracking events and build the
     * learning-result route; nothing reassigns it after construction.
     */
    private String courseId;
    private String lessonId;
    private String lessonDetailId;
    private boolean isHaveLearnResult;
    private boolean isTodayLesson;
    private String lessonTitle;
    private int level;

    private TextView seeResultView;
    private ImageView closeView;
    /**
     * Assigned by injection in the constructor; onCreate and onClick call both services without a
     * null check.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    LessonAllCompleteDialog(@NonNull Context context, String courseId,
                            String lessonDetailId, String lessonId,
                            boolean isHaveLearnResult,
                            boolean isTodayLesson,
                            String lessonTitle,
                            int level) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.courseId = courseId;
        this.lessonDetailId = lessonDetailId;
        this.lessonId = lessonId;
        this.isHaveLearnResult = isHaveLearnResult;
        this.isTodayLesson = isTodayLesson;
        this.lessonTitle = lessonTitle;
        this.level = level;
        // Injection runs in the constructor rather than in onCreate, so the services exist before
        // the dialog is shown.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8634,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_course_complete);
        Window window = getWindow();
        // Example: on a 1080 px wide screen the window becomes 756 px wide, with the cast dropping
        // any fraction; the height follows the content.
        if (window != null) {
            window.setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        seeResultView = (TextView) findViewById(R.id.tv_see_result);
        closeView = (ImageView) findViewById(R.id.img_close);
        seeResultView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Without a learning result the button shows the back label, and a click then only clears
        // the cache and dismisses.
        seeResultView.setText(isHaveLearnResult ? R.string.module_lightlesson_see_learn_result : R.string.module_lightlesson_back);

        Map<String, Object> map = new HashMap<>();
        map.put("CourseName", lessonTitle);
        // Records the tips event each time onCreate runs, carrying the lesson title, which is null
        // if that extra was absent.
        mTrackService.track("CourseTips", map);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, the click is still reported to the Sensors Data
        // auto-tracker before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8635, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity; a click from any other view does nothing but the tracking
        // call at the end.
        if (closeView == v) {
            dismiss();
        } else if (seeResultView == v) {
            if (isHaveLearnResult) {
                Map<String, Object> map = new HashMap<>();
                map.put("FirstOrNot", isTodayLesson);
                map.put("From", "课程完成弹框");
                mTrackService.track("LearningOutcomes_Loading", map);
                // The result screen is requested before dismiss, so the host activity finishes
                // only after that navigation has started.
                LightLessonRouter.openLearnResult(courseId, lessonDetailId, lessonId, level);
            }
            // The cache is cleared for the action button whether or not a learning result was
            // opened, but the close icon skips it.
            mDependence.clearCache();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
