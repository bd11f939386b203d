/*
 * Shows a two-picture choice exercise: binding loads the left and right pictures and starts the
 * prompt audio, and each tap on a picture is checked against the exercise. A correct pick with no
 * earlier misses gives three stars and score 100, a correct pick after any miss gives two stars
 * and score 75, and a wrong pick shakes the picture and counts the miss. The audio player's state
 * callbacks drive the speaker icon's frame animation, and the host is told of completion one
 * second after a correct answer.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.fz.module.lightlesson.videoStudy.VideoStudyContract;

/**
 * The raw BaseVideoExerciseVH is extended, so bindData receives an Object and casts it to D before
 * binding.
 */
public class VideoChooseExerciseVH<D extends VideoChooseExercise> extends BaseVideoExerciseVH
        implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {

    private VideoChooseExercise exercise;
    private ImageView audioButton;
    /**
     * Set on the first correct pick; it blocks further picture taps but not taps on the audio
     * button.
     */
    private boolean answered;
    private VideoStudyContract.Presenter presenter;
    private ImageView leftImage, rightImage;
    private View leftBackground, rightBackground;

    private AudioPlayerHelper audioPlayer = new AudioPlayerHelper();

    {
        // The instance initializer runs before the constructor body, so the holder is registered
        // on its own player from creation.
        audioPlayer.addListener(this);
    }

    // 当前的错误答错
    private int wrongCount = 0;

    public VideoChooseExerciseVH(VideoExerciseHost host, VideoStudyContract.Presenter presenter) {
        super(host);
        this.presenter = presenter;
    }

    /**
     * Only state 1 starts the speaker's frame animation; states 0, 2, 4 and 5 stop it on frame 0,
     * and any other state leaves it unchanged.
     */
    @Override
    public void onStateChanged(String url, int state) {
        switch (state) {
            case 0:
                resetAnimation(audioButton);
                break;
            case 1:
                playFrameAnimation(audioButton);
                break;
            case 2:
                resetAnimation(audioButton);
                break;
            case 4:
                resetAnimation(audioButton);
                break;
            case 5:
                resetAnimation(audioButton);
                break;
        }
    }

    @Override
    public void onProgress(String url, int progress, int totalDuration) {

    }

    @Override
    public void destroy() {
        super.destroy();
        audioPlayer.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_video_exercise_choose;
    }

    /**
     * Picture taps map to choice index 0 for the left and 1 for the right and are ignored once
     * answered is true; audio taps always reach the player.
     */
    @Override
    public void onClick(View v) {
        if (audioButton == v) {
            audioPlayer.switchAudio(exercise.getAudioUrl());
        } else if (rightImage == v && !answered) {
            handleChoice(rightBackground, rightImage, 1);
        } else if (leftImage == v && !answered) {
            handleChoice(leftBackground, leftImage, 0);
        }
    }

    @Override
    public void bindData(Object item, int position) {
        bindExercise((D) item, position);
    }

    @Override
    public void initView(View view) {
        audioButton = (ImageView) view.findViewById(R.id.img_audio);
        leftImage = (ImageView) view.findViewById(R.id.img_choose_left);
        rightImage = (ImageView) view.findViewById(R.id.img_choose_right);

        leftBackground = view.findViewById(R.id.view_bg_choose_left);
        rightBackground = view.findViewById(R.id.view_bg_choose_right);

        audioButton.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * Both pictures get identical options apart from the URL: a 6 dp corner radius, center crop
     * then rounding, and one white rounded drawable as both placeholder and error image. The
     * prompt audio is switched on only after both loads are requested.
     */
    public void bindExercise(D data, int position) {
        exercise = data;

        ImageLoader leftLoader = ImageLoader.getInstance();
        LoaderOptions leftOptions = new LoaderOptions();
        leftOptions.url(data.getLeftImageUrl());
        leftOptions.roundRadius(FZUtils.dpToPx(context, 6));
        leftOptions.transforms(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        leftOptions.placeholder(R.drawable.module_lightlesson_bg_corner_10_white);
        leftOptions.error(R.drawable.module_lightlesson_bg_corner_10_white);
        leftLoader.load(leftImage, leftOptions);

        ImageLoader rightLoader = ImageLoader.getInstance();
        LoaderOptions rightOptions = new LoaderOptions();
        rightOptions.url(data.getRightImageUrl());
        rightOptions.roundRadius(FZUtils.dpToPx(context, 6));
        rightOptions.transforms(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        rightOptions.placeholder(R.drawable.module_lightlesson_bg_corner_10_white);
        rightOptions.error(R.drawable.module_lightlesson_bg_corner_10_white);
        rightLoader.load(rightImage, rightOptions);

        audioPlayer.switchAudio(data.getAudioUrl());
    }

    /**
     * Requires the view's drawable to be an AnimationDrawable or the cast throws; it stops the
     * frames and rewinds to the first one.
     */
    private void resetAnimation(ImageView imageView) {
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.stop();
        drawable.selectDrawable(0);
    }

    /**
     * Example: a wrong pick raises wrongCount from 0 to 1 and shakes the views; a later correct
     * pick then takes the partial-score path.
     */
    private void handleChoice(View bg, ImageView img, int index) {
        if (exercise.isCorrect(index)) {
            if (wrongCount == 0) {
                // 全对
                finishWithFullScore();
            } else {
                // 部分对
                finishWithPartialScore();
            }
        } else {
            // 错啦
            shakeViews(bg, img);
            wrongCount++;
        }
    }

    private void finishWithFullScore() {
        // Set before the delayed work, so taps during the one-second wait cannot score a second
        // time.
        answered = true;

        audioPlayer.stop();
        FZCandyReportUtil.showThreeStarResult(context);

        // Stars, score and the host notification run on the audio button's message queue after
        // 1000 ms.
        audioButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.addStars(3);
                exercise.setScore(100);
                notifyComplete();
            }
        }, 1000);
    }

    /**
     * Same flow as the full score, but with the two-star dialog, two stars and score 75.
     */
    private void finishWithPartialScore() {
        answered = true;

        audioPlayer.stop();
        FZCandyReportUtil.showTwoStarResult(context);

        audioButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.addStars(2);
                exercise.setScore(75);
                notifyComplete();
            }
        }, 1000);
    }

    private void shakeViews(View bg, ImageView img) {
        // Swings between -5 and 5 degrees about the view's center; 80 ms per pass with 5 reversing
        // repeats makes 6 passes, about 480 ms.
        Animation shake = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(80);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(5);

        // Every callback is empty, so nothing runs when the shake ends.
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // One Animation instance is started on both the picture and its background, so they move
        // together.
        img.startAnimation(shake);
        bg.startAnimation(shake);
        SoundHelper.getInstance().playTryAgain();
    }

    /**
     * Uses the same AnimationDrawable cast as resetAnimation and starts the frames without
     * rewinding.
     */
    private void playFrameAnimation(ImageView imageView) {
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }
}
