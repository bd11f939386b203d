/*
 * Reveals up to three pictures (word, left, right) one at a time, each with a scale-up animation,
 * and plays each picture's audio as it appears. The audio player's state callback drives the
 * sequence: when picture i's audio ends, the next picture is revealed, and after the third audio
 * ends the pictures become tappable and the next button appears. pictureIndex, selectedIndex and
 * audioPlaying are shared between the click handler, showPicture, the animation listener and
 * onStateChanged. Pressing next once all three are revealed shows a three-star result, then moves
 * to the next exercise.
 */
package com.fz.module.lightlesson.exercise.pictureAudio;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * D lets subclasses bind a more specific PictureAudioExercise type.
 */
public class PictureAudioExerciseVH<D extends PictureAudioExercise> extends ExerciseVH<D> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView wordImage;
    private ImageView leftImage;
    private ImageView rightImage;
    /**
     * Parallel to pictureViews. Slot 0 is null because the word picture has no background view.
     */
    private View[] backgroundViews;
    private ImageView[] pictureViews;
    private ImageView audioIcon1;
    private ImageView audioIcon2;
    private ImageView audioIcon3;
    private TextView descriptionText;
    private TextView contentText;
    private ImageView nextButton;

    private PictureAudioExercise exercise;
    /**
     * Index of the next picture to reveal. It advances only in the reveal animation's end callback
     * and reaches 3 once all pictures are shown.
     */
    private int pictureIndex;
    /**
     * Names which picture's audio the icon callbacks should react to. A playback event changes an
     * icon only when both its path and this index match.
     */
    private int selectedIndex = 0;
    /**
     * True only while the exercise's own content audio is playing, as reported by onStateChanged.
     * Picture audios never set it.
     */
    private boolean audioPlaying;
    /**
     * Must have at least three entries, indexed like pictureViews.
     */
    private String[] audioPaths;

    @Override public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_picture_audio;
    }

    @Override public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 9373, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        wordImage =  rootView.findViewById(R.id.img_picture_word);
        leftImage =  rootView.findViewById(R.id.img_picture_left);
        rightImage =  rootView.findViewById(R.id.img_picture_right);
        View backgroundLeft =  rootView.findViewById(R.id.view_bg_picture_left);
        View backgroundRight =  rootView.findViewById(R.id.view_bg_picture_right);
        audioIcon1 =  rootView.findViewById(R.id.iv_audio1);
        audioIcon2 =  rootView.findViewById(R.id.iv_audio2);
        audioIcon3 =  rootView.findViewById(R.id.iv_audio3);
        descriptionText =  rootView.findViewById(R.id.tv_description);
        contentText =  rootView.findViewById(R.id.tv_content);
        nextButton =  rootView.findViewById(R.id.img_next);
        // The order word, left, right fixes indices 0, 1 and 2, which must match the pictures and
        // audio arrays.
        pictureViews = new ImageView[]{wordImage, leftImage, rightImage};
        backgroundViews = new View[]{null, backgroundLeft, backgroundRight};

        contentText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        wordImage.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);


        nextButton.setVisibility(View.GONE);
        // Picture taps stay disabled until the third audio finishes, so taps cannot interrupt the
        // reveal chain.
        setButtonsEnabled(false);
    }

    @Override public void startExercise(D exercise, int index) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(index)}, this, changeQuickRedirect, false, 9374, new Class[]{PictureAudioExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.startExercise(exercise, index);

        this.exercise = exercise;
        // A non-empty answer replaces the fixed Chinese prompt as the description.
        if (FZUtils.isNullOrEmpty(exercise.getAnswer())) {
            descriptionText.setText("看图听音");
        } else {
            descriptionText.setText(this.exercise.getAnswer());
        }
        audioPaths = this.exercise.getAudios();
        contentText.setText(exercise.getContent());
        // Starts the chain by revealing picture 0 and playing audioPaths[0].
        showPicture();
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9375, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Tapping the content toggles its audio. Pausing clears audioPlaying directly, while
        // starting waits for the state-1 callback to set it.
        if (contentText == v) {
            if (!FZUtils.isNullOrEmpty(exercise.getAudio())) {
                if (audioPlaying) {
                    audioHelper.pause();
                    audioPlaying = false;
                } else {
                    audioHelper.play(exercise.getAudio());
                }
            }
        } else if (nextButton == v) {
            // Equals 3 only after the third reveal animation has ended. Any lower value reveals
            // the next picture instead.
            if (pictureIndex == pictureViews.length) {
                FZCandyReportUtil.showThreeStarResult(context);
                // The 1600 ms delay keeps the result visible before the next exercise starts.
                runAfterDelay(1600, this::nextExercise);
            } else {
                showPicture();
            }
        } else if (wordImage == v) {
            // This replay also ends with a state-4 callback that calls showPicture. For example,
            // with pictureIndex already 3, showPicture returns at once, so only the icon is reset.
            audioHelper.play(audioPaths[0]);
            selectedIndex = 0;
        } else if (leftImage == v) {
            audioHelper.play(audioPaths[1]);
            selectedIndex = 1;
        } else if (rightImage == v) {
            audioHelper.play(audioPaths[2]);
            selectedIndex = 2;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reveals pictureViews[pictureIndex] by scaling it from 0 to 1 over 300 ms, loads its image
     * and plays its audio. Because pictureIndex is incremented only when the animation ends, every
     * step below still uses the same index.
     */
    private void showPicture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9382, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZLogger.debug("aaa--->","mPictureIndex"+pictureIndex);
        // Once all three pictures are shown (index 3), further calls do nothing.
        if (pictureIndex > pictureViews.length - 1) {
            return;
        }


        ImageView pictureImageView = pictureViews[pictureIndex];
        pictureImageView.setVisibility(View.VISIBLE);
        pictureImageView.setScaleX(0.0f);
        pictureImageView.setScaleY(0.0f);
        pictureImageView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {

                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9385, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Shows the speaker icon for the picture just revealed. The else branch
                        // covers index 2.
                        if (pictureIndex == 0) {
                            audioIcon1.setVisibility(View.VISIBLE);
                        } else if (pictureIndex == 1) {
                            audioIcon2.setVisibility(View.VISIBLE);
                        } else {
                            audioIcon3.setVisibility(View.VISIBLE);
                        }
                        pictureIndex++;
                    }

                    @Override public void onAnimationCancel(Animator animation) {

                    }

                    @Override public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

        // At index 0 the slot is null, so the word picture gets no background animation.
        View backgroundView = backgroundViews[pictureIndex];
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.setScaleX(0.0f);
            backgroundView.setScaleY(0.0f);
            backgroundView.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        // The pictures array must have an entry at this index.
        options.setUrl(exercise.getPictures()[pictureIndex]);
        // Uses a 5 dp corner radius, applied after a center crop.
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        imageLoader.load(pictureImageView, options);

        // The end of this playback, reported as state 4, is what reveals the next picture.
        audioHelper.play(audioPaths[pictureIndex]);
        selectedIndex = pictureIndex;
    }

    @Override public void onStateChanged(String path, int state) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(state)}, this, changeQuickRedirect, false, 9381, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Any started path that is not the content audio sets the flag false. Only the content
        // audio's own end clears it on state 4.
        if (state == 1) {
            audioPlaying = path.equals(exercise.getAudio());
        } else if (state == 4 && path.equals(exercise.getAudio())) {
            audioPlaying = false;
        }

        // state 1: 开始播放，4: 播放结束
        if (state == 1) {
            // selectedIndex resolves the case where two indices share a path, so only the icon of
            // the picture that was actually played animates.
            if (path.equals(audioPaths[0]) && selectedIndex == 0) {
                showPlayingIcon(audioIcon1);
            } else if (path.equals(audioPaths[1]) && selectedIndex == 1) {
                showPlayingIcon(audioIcon2);
            } else if (path.equals(audioPaths[2]) && selectedIndex == 2) {
                showPlayingIcon(audioIcon3);
            }
        } else if (state == 4) {
            // Ending audio 0 reveals picture 1 and ending audio 1 reveals picture 2. Ending audio
            // 2 instead unlocks the pictures and shows the next button.
            if (path.equals(audioPaths[0]) && selectedIndex == 0) {
                showIdleIcon(audioIcon1);
                showPicture();
            } else if (path.equals(audioPaths[1]) && selectedIndex == 1) {
                showIdleIcon(audioIcon2);
                showPicture();
            } else if (path.equals(audioPaths[2]) && selectedIndex == 2) {
                showIdleIcon(audioIcon3);
                setButtonsEnabled(true);
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public void onProgress(String path, int current, int duration) {

    }

    @Override public void resume() {

    }

    /**
     * Affects only the three pictures. The content text and the next button stay clickable.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9376, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        wordImage.setEnabled(enabled);
        leftImage.setEnabled(enabled);
        rightImage.setEnabled(enabled);
    }

    /**
     * The ripple resource must be an AnimationDrawable, because startIconAnimation casts it
     * without checking.
     */
    private void showPlayingIcon(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9377, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        imageView.setImageResource(R.drawable.module_lightlesson_ripple_picture_video_voice);
        startIconAnimation(imageView);
    }

    /**
     * The icon is switched back to the static listen image first, then any frame animation on the
     * current drawable is stopped.
     */
    private void showIdleIcon(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9378, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        imageView.setImageResource(R.drawable.module_lightlesson_ic_picture_listen_origin);
        stopIconAnimation(imageView);
    }


    private void startIconAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9379, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Throws ClassCastException if the current drawable is not an AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    private void stopIconAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9380, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        // The type check makes this a no-op for static drawables.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            drawable.stop();
            // Rewinds to the first frame so the next start begins from the beginning.
            drawable.selectDrawable(0);
        }
    }
}
