/*
 * Completion pop-up for a lesson that records a tip event when created, then either opens the
 * learning-result screen or simply closes, depending on whether a result exists. The constructor
 * stores the lesson identifiers and runs router injection, so the tracking and dependence services
 * are ready before onCreate and onClick use them. Both buttons end in dismiss, which the hosting
 * activity listens for to finish itself.
 */
package com.fz.module.lightlesson.lessonDetail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

public class LessonAllCompleteDialog extends Dialog implements View.OnClickListener {
    private ImageView closeView;
    private TextView seeResultView;
    private String courseId;
    private String lessonDetailId;
    private String lessonId;
    /**
     * Picks both the button text and whether tapping that button opens the result screen.
     */
    private boolean haveLearnResult;
    private boolean todayLesson;
    private String lessonTitle;
    private int level;

    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    LessonAllCompleteDialog(Context context, String courseId, String lessonDetailId, String lessonId, boolean haveLearnResult, boolean todayLesson, String lessonTitle, int level) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.courseId = courseId;
        this.lessonDetailId = lessonDetailId;
        this.lessonId = lessonId;
        this.haveLearnResult = haveLearnResult;
        this.todayLesson = todayLesson;
        this.lessonTitle = lessonTitle;
        this.level = level;
        // Injection happens here rather than in onCreate, and both later methods call mDependence
        // and mTrackService without null checks.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_course_complete);
        Window window = getWindow();
        if (window != null) {
            // Width is 70% of screen width; for example a 1920-pixel-wide screen gives
            // a 1344-pixel-wide dialog.
            window.setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        seeResultView = (TextView) findViewById(R.id.tv_see_result);
        closeView = (ImageView) findViewById(R.id.img_close);

        seeResultView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Without a result the button reads as a back action, and tapping it only clears the cache
        // and closes.
        seeResultView.setText(haveLearnResult ? R.string.module_lightlesson_see_learn_result : R.string.module_lightlesson_back);
        Map<String, Object> arrParams = new HashMap<>();
        arrParams.put("CourseName", lessonTitle);
        mTrackService.track("CourseTips", arrParams);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with those saved in onCreate, so clicks only match after
        // onCreate has run.
        if (closeView == v) {
            dismiss();
        } else if (seeResultView == v) {
            if (haveLearnResult) {
                Map<String, Object> arrParams = new HashMap<>();
                // FirstOrNot carries whether this is today's lesson.
                arrParams.put("FirstOrNot", todayLesson);
                arrParams.put("From", "课程完成弹框");
                mTrackService.track("LearningOutcomes_Loading", arrParams);
                LightLessonRouter.openLearnResult(courseId,lessonDetailId,lessonId,level);
            }
            // The cache is cleared on this path whether or not a result screen was opened; the
            // close icon skips it.
            mDependence.clearCache();
            dismiss();
        }
    }
}
