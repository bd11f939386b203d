/*
 * View holder for the text-only follow-up test: after the base bind it shows the translation and
 * resizes the question block for long or short sentences. Recording, grading and playback all come
 * from the base class.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.lessonTest.TestListener;

public class FollowUpTestVH<D extends FollowUpTest> extends BaseFollowUpTestVH {

    private TextView translateView;
    private View questionLayout;

    public FollowUpTestVH(TestListener listener, DubService dubService, BaseSchedulerProvider schedulerProvider, GradeEngine gradeEngine, boolean autoPlay) {
        super(listener, dubService, schedulerProvider, gradeEngine, autoPlay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_follow_up;
    }

    @Override
    public int getRecordViewId() {
        return R.id.view_record;
    }

    @Override
    public int getMyVoiceViewId() {
        return R.id.tv_my_voice;
    }

    @Override
    public int getWordViewId() {
        return R.id.tv_word;
    }

    /**
     * Forwards the base call to the FollowUpTest overload so the layout sizing runs.
     */
    @Override
    public void bindTest(BaseFollowUpTest o, int position) {
        bindTest((D) o, position);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        translateView = view.findViewById(R.id.tv_translate);
        questionLayout = view.findViewById(R.id.layout_question);
    }

    @Override
    public void bindData(Object o, int position) {
        bindTest((D) o, position);
    }

    public void bindTest(D test, int position) {
        super.bindTest(test, position);
        ViewGroup.LayoutParams params = questionLayout.getLayoutParams();
        // Long text gets a fixed 460 dp block, 16 sp text, 63 dp side padding and start-aligned
        // translation; short text gets 31 sp, 36 dp sides, wrap-content width and centred
        // translation.
        if (test.isLongText()) {
            params.width = FZUtils.dpToPx(context, 460);
            wordView.setTextSize(16);
            questionLayout.setPadding(FZUtils.dpToPx(context, 63), FZUtils.dpToPx(context, 41), FZUtils.dpToPx(context, 63), FZUtils.dpToPx(context, 41));
            translateView.setGravity(Gravity.START);
        } else {
            wordView.setTextSize(31);
            questionLayout.setPadding(FZUtils.dpToPx(context, 36), FZUtils.dpToPx(context, 41), FZUtils.dpToPx(context, 36), FZUtils.dpToPx(context, 41));
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            translateView.setGravity(Gravity.CENTER);
        }
        // Setting the params again applies the changed width.
        questionLayout.setLayoutParams(params);
        translateView.setText(test.getTranslation());
    }


    /**
     * This layout registers no extra click targets, so there is nothing to handle here.
     */
    @Override
    public void handleClick(View view) {

    }
}
