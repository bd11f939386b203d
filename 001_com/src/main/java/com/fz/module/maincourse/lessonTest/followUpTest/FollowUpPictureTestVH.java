/*
 * View holder for the picture variant of the follow-up test: on top of the base record and
 * playback flow it loads the test picture, plays the original audio through the shared
 * AudioPlayerHelper and offers a next or complete button. Binding runs the base bind first, then
 * resets the listener state and button visibility. The original-voice icon animates from
 * AudioPlayerHelper callbacks registered in initView, and handleClick routes taps on the
 * original-voice and next buttons.
 */
package com.fz.module.maincourse.lessonTest.followUpTest;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.lessonTest.AudioPlayerHelper;
import com.fz.module.maincourse.lessonTest.TestListener;

/**
 * Extends the raw base type, so the base's test field is typed BaseFollowUpTest and handleClick
 * casts it.
 */
public class FollowUpPictureTestVH<D extends FollowUpPictureTest> extends BaseFollowUpTestVH {

    private ImageView pictureView;
    private TextView originalVoiceView, nextView;
    private LoaderOptions loaderOptions;

    public FollowUpPictureTestVH(TestListener listener, DubService dubService, BaseSchedulerProvider schedulerProvider, GradeEngine gradeEngine, boolean autoPlay) {
        super(listener, dubService, schedulerProvider, gradeEngine, autoPlay);
        // One options object is reused and changed on every bind.
        loaderOptions = Injection.createPlaceholderOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_follow_up_with_picture;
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
     * Overrides the base bindTest, whose raw parameter type is BaseFollowUpTest, and forwards to
     * the FollowUpPictureTest overload below so the picture setup runs.
     */
    @Override
    public void bindTest(BaseFollowUpTest o, int position) {
        bindTest((D) o, position);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        pictureView = view.findViewById(R.id.img_look);
        originalVoiceView = view.findViewById(R.id.tv_original_voice);
        nextView = view.findViewById(R.id.tv_next);
        originalVoiceView.setOnClickListener(this);
        nextView.setOnClickListener(this);

        // A new listener is added to the singleton each time initView runs; the callbacks do not
        // check the url, so any playback through the helper drives this icon.
        AudioPlayerHelper.getInstance().addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onStart(String url) {
                startOriginalVoiceAnimation();
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onStop(String url) {
                stopOriginalVoiceAnimation();
            }
        });
    }

    @Override
    public void bindData(Object o, int position) {
        bindTest((D) o, position);
    }

    public void bindTest(D test, int position) {
        super.bindTest(test, position);
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView imageView = pictureView;
        LoaderOptions options = loaderOptions;
        options.setUrl(test.getPictureUrl());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // Round radius is 20 dp in pixels, e.g. 60 px on a 3x density screen.
        options.setRoundRadius(FZUtils.dpToPx(context, 20));
        imageLoader.load(imageView, options);
        // Sent after the base bind, so the listener receives false last even when autoPlay is
        // true.
        listener.onWordChecked(false);
        listener.onResult(false);

        playView.setVisibility(View.INVISIBLE);
        // The next button shows only in auto-play mode.
        nextView.setVisibility(autoPlay ? View.VISIBLE : View.INVISIBLE);
        originalVoiceView.setVisibility(FZUtils.isNullOrEmpty(test.getAudioUrl())? View.INVISIBLE :View.VISIBLE);
        // On the last test the button reads as complete instead of next.
        nextView.setText(lastTest ? R.string.module_maincourse_complete_test : R.string.module_maincourse_next_question);
    }

    private void startOriginalVoiceAnimation() {
        ((AnimationDrawable) originalVoiceView.getCompoundDrawables()[1]).start();
    }

    private void stopOriginalVoiceAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) originalVoiceView.getCompoundDrawables()[1];
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    @Override
    public void handleClick(View view) {
        if (view == originalVoiceView) {
            AudioPlayerHelper.getInstance().play(((FollowUpPictureTest) test).getAudioUrl());
        } else if (view == nextView) {
            // Unlike the grade callback, which passes false, the next button passes true along
            // with the pass state of the last score.
            listener.onResultDetail(true, isPassScore(score));
        }
    }
}
