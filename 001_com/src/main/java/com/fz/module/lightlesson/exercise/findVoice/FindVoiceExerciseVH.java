/*
 * Drives the listen-and-choose screen: it shows the title and cover, plays an intro tip and then
 * the left and right option sounds, and lets the user drag one of two speakers into a target area.
 * Playback reports from the audio helper arrive in onStateChanged, which chains the intro sounds
 * and starts or stops each speaker's frame animation. PutViewLayout judges drops and calls the
 * listener installed in startExercise; a correct drop hides the other speaker, plays the eat
 * animation and moves on after 1.6 seconds.
 */
package com.fz.module.lightlesson.exercise.findVoice;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindVoiceExerciseVH<D extends FindVoiceExercise> extends ExerciseVH {
    private FrameLayout eatArea;
    private ImageView coverView;
    private TextView titleView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private Uri tipUri;
    private ImageView eatView;
    /**
     * Owns the drag handling for both speakers and reports drops through the listener set in
     * startExercise.
     */
    private PutViewLayout putViewLayout;
    /**
     * One options object is reused for every exercise; startExercise overwrites its URL before
     * each load.
     */
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();
    /**
     * True until the left sound first finishes; it gates the automatic follow-up that plays the
     * right sound once after the intro.
     */
    private boolean firstPlay = true;
    private FindVoiceExercise exercise;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_find_voice;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 8739, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        putViewLayout = convertView.findViewById(R.id.lv_put_view_layout);
        eatView = convertView.findViewById(R.id.iv_eat);
        eatArea = convertView.findViewById(R.id.eat_area);
        coverView = convertView.findViewById(R.id.iv_img_cover);
        titleView = convertView.findViewById(R.id.tv_voice_title);
        leftImageView = convertView.findViewById(R.id.iv_left_img);
        rightImageView = convertView.findViewById(R.id.iv_right_img);
        putViewLayout.setStayView(eatArea);
        tipUri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_find_voice_tip);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads this.exercise, so it relies on startExercise having run first, and indexes options 0
     * and 1, so the list needs at least two entries; if both options share one URI, the left
     * branch always wins.
     */
    @Override
    public void onStateChanged(String uri, int state) {
        if (PatchProxy.proxy(new Object[]{uri, state}, this, changeQuickRedirect, false, 8741, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 5: playback finished, 1: playing, 4: paused
        if (state == 5) {
            if (uri.equals(exercise.options.get(0).option)) {
                stopAnimation(leftImageView);
                if (firstPlay) {
                    audioHelper.play(exercise.options.get(1).option);
                    firstPlay = false;
                }
            } else if (uri.equals(exercise.options.get(1).option)) {
                stopAnimation(rightImageView);
            } else if (uri.equals(tipUri.toString())) {
                audioHelper.play(exercise.options.get(0).option);
            }
        } else if (state == 1) {
            if (uri.equals(exercise.options.get(0).option)) {
                startAnimation(leftImageView);
            } else if (uri.equals(exercise.options.get(1).option)) {
                startAnimation(rightImageView);
            }
        } else if (state == 4) {
            if (uri.equals(exercise.options.get(0).option)) {
                stopAnimation(leftImageView);
            } else if (uri.equals(exercise.options.get(1).option)) {
                stopAnimation(rightImageView);
            }
        }
    }

    /**
     * Stops the frame animation and shows frame 0 again, so an idle speaker looks the same after
     * every sound; the view's drawable must be an AnimationDrawable or the cast throws.
     */
    private void stopAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 8743, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        anim.stop();
        anim.selectDrawable(0);
    }

    private void startAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 8742, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        anim.start();
    }

    /**
     * The cast to D selects the typed overload below, which is more specific than this one;
     * without it the call would recurse into itself. An argument that is not a FindVoiceExercise
     * fails that cast with ClassCastException.
     */
    @Override
    public void startExercise(BaseExercise exercise, int pos) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(pos)}, this, changeQuickRedirect, false, 8744, new Class[]{BaseExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startExercise((D) exercise, pos);
    }

    /**
     * Binding takes the same path, so binding a holder already starts its tip sound and replaces
     * its drop listener.
     */
    @Override
    public void bindData(Object exercise, int pos) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(pos)}, this, changeQuickRedirect, false, 8745, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startExercise((D) exercise, pos);
    }

    public void startExercise(final D exercise, int position) {
        if (PatchProxy.proxy(new Object[]{exercise, new Integer(position)}, this, changeQuickRedirect, false, 8740, new Class[]{FindVoiceExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startExercise(exercise, position);
        // Stored before the tip sound starts because onStateChanged reads it as soon as that sound
        // changes state.
        this.exercise = exercise;
        playTipSound();
        titleView.setText(exercise.title);
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(exercise.imageUrl);
        imageLoader.load(coverView, loaderOptions);
        putViewLayout.setPlayListener(new onPlayAudioListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayAudio(boolean left) {
                if (PatchProxy.proxy(new Object[]{new Byte(left ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8750, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                audioHelper.stop();
                if (left) {
                    audioHelper.play(exercise.options.get(0).option);
                } else {
                    audioHelper.play(exercise.options.get(1).option);
                }
            }

            @Override
            public void onPutCorrect(boolean correct) {
                if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8751, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                SoundHelper.getInstance().playExcellent();
                // The flag is true when the left side was correct (and dragged). The wrong side's
                // speaker is hidden, leaving the dragged one in the eat area.
                if (correct) {
                    putViewLayout.rightView.setVisibility(View.GONE);
                } else {
                    putViewLayout.leftView.setVisibility(View.GONE);
                }
                startAnimation(eatView);
                FZCandyReportUtil.showThreeStarResult(context);
                // After 1600 ms the eat animation is reset to its first frame before nextExercise,
                // so the view is idle when the screen changes.
                runAfterDelay(1600, () -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8753, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    stopAnimation(eatView);
                    nextExercise();
                });
            }

            @Override
            public void onPutWrong() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8752, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only a sound here; PutViewLayout has already sent the speaker back to its
                // starting point.
                SoundHelper.getInstance().playTryAgain();
            }
        });
        // PutViewLayout judges drops from this flag alone: when option 0 is not correct, the right
        // speaker is taken as the answer without checking option 1.
        putViewLayout.leftIsCorrect = exercise.options.get(0).isCorrect();
    }

    private void playTipSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Its finish is reported to onStateChanged with the tip URI's string form, which then
        // starts the left option sound.
        audioHelper.playUri(context, tipUri);
    }
}
