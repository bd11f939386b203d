/*
 * Runs a speaking-test item built around a video: it binds the test's video and optional audio,
 * shows a cover frame loaded off the main thread, and pauses or starts playback when the video
 * area is tapped. The playing and completed flags carry the player state between the click
 * handler, the completion listener and the recording callbacks, and bindData resets both for each
 * new test. While a recording runs, the video is paused and the video area and original-voice
 * button stay disabled until onRecordFinished. A shared audio player reports start and stop by
 * path, and only events for this test's audio URL animate the original-voice icon.
 */
package com.fz.module.maincourse.lessonTest.speakTest;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.RoundViewOutlineProvider;
import com.fz.module.maincourse.lessonTest.AudioPlayerHelper;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Generic over the test type so bindData receives the concrete LookVideoSpeakTest subtype; test,
 * image, context and the record, answer, my-voice and next views are inherited from
 * BaseSpeakTestVH.
 */
public class LookVideoSpeakTestVH<D extends LookVideoSpeakTest> extends BaseSpeakTestVH<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoView                 videoView;
    /**
     * True from a tap that starts the video until the next pause or completion; it decides whether
     * a tap on the video area pauses or starts playback.
     */
    private boolean playing;
    /**
     * Set when the video reaches its end so the next start rewinds to 0 first; cleared by that
     * restart and by each bind.
     */
    private boolean completed;
    private TextView                  playReplayText;
    private View videoMarkView;
    private TextView                  originalVoiceText;
    private View videoLayout;
    /**
     * Subscription of the latest cover-frame load; a new load disposes the previous one, and
     * destroy disposes the last.
     */
    private Disposable loadDisposable;
    private AnimationHelper animationHelper;


    public LookVideoSpeakTestVH(TestListener listener, DubService dubService, BaseSchedulerProvider schedulerProvider,
                                GradeEngine gradeEngine) {
        super(listener, dubService, schedulerProvider, gradeEngine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_look_video_speak;
    }

    /**
     * These ids tell the base class where to find the shared record, answer, my-voice and next
     * views inside this layout.
     */
    @Override
    public int getRecordViewId() {
        return R.id.view_record;
    }

    @Override
    public int getAnswerViewId() {
        return R.id.tv_answer;
    }

    @Override
    public int getMyVoiceViewId() {
        return R.id.tv_my_voice;
    }

    @Override
    public int getNextViewId() {
        return R.id.tv_next;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 11837, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // Views are looked up once here and every later method dereferences these fields, so
        // initView has to run before bindData or any click.
        videoView = (VideoView) itemView.findViewById(R.id.video_view);
        image = (ImageView) itemView.findViewById(R.id.img_look);
        playReplayText = (TextView) itemView.findViewById(R.id.tv_play_replay);
        videoMarkView = itemView.findViewById(R.id.view_video_mark);
        originalVoiceText = (TextView) itemView.findViewById(R.id.tv_original_voice);
        videoLayout = itemView.findViewById(R.id.layout_video);
        animationHelper = new AnimationHelper(playReplayText);

        // This holder listens to both views; handleClick below tells them apart by view id.
        videoLayout.setOnClickListener(this);
        originalVoiceText.setOnClickListener(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
        // On a natural end the overlay switches to the replay prompt and completed is set, so the
        // next start in cancelDub calls seekTo(0) before start.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 11852, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                completed = true;
                playReplayText.setText(R.string.module_maincourse_replay);
                playReplayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_main_course_replay, 0, 0);
                playReplayText.setVisibility(View.VISIBLE);
                videoMarkView.setVisibility(View.VISIBLE);
                playing = false;
            }
        });


        // Outline clipping exists from API 21, so older devices show the video with square
        // corners; the 15dp radius is converted to pixels for the current density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoLayout.setOutlineProvider(new RoundViewOutlineProvider(FZUtils.dpToPx(context, 15)));
            videoLayout.setClipToOutline(true);
        }

        // The audio player is app-wide and reports every path it plays, so each callback compares
        // the path with this test's audio URL before touching the icon.
        AudioPlayerHelper.getInstance().addListener(new AudioPlayerHelper.AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(String path) {
                if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 11853, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A test without an audio URL never matches, so its icon stays still.
                if (test.getAudioUrl() != null && test.getAudioUrl().equals(path)) {
                    startVoiceAnimation();
                }
            }

            @Override
            public void onStop(String path) {
                if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 11854, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (test.getAudioUrl() != null && test.getAudioUrl().equals(path)) {
                    stopVoiceAnimation();
                }
            }

            @Override
            public void onError(String path) {
            }
        });

    }

    /**
     * The cast to D is unchecked, so the argument must actually be of the test type this holder
     * was created for.
     */
    public void showTest(BaseSpeakTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 11848, new Class[]{BaseSpeakTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((D) test, position);
    }

    @Override
    public void handleClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11842, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the video while it plays pauses it through startAnimation; otherwise cancelDub
        // starts or resumes it. Tapping the original-voice text plays the test audio through
        // stopAnimation.
        int viewId = v.getId();
        if (viewId == R.id.layout_video) {
            if (playing) {
                startAnimation();
            } else {
                cancelDub();
            }
        }else if (viewId == R.id.tv_original_voice) {
            stopAnimation();
        }
    }

    /**
     * Puts the player into its paused state: shows the overlay with the play prompt, pauses the
     * video so its position is kept, starts pulsing the prompt and re-enables the original-voice
     * button.
     */
    private void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playing = false;
        playReplayText.setVisibility(View.VISIBLE);
        videoMarkView.setVisibility(View.VISIBLE);
        playReplayText.setText(R.string.module_maincourse_play);
        playReplayText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_answer_my_play, 0, 0);
        videoView.pause();
        animationHelper.start();
        originalVoiceText.setEnabled(true);

    }
    /**
     * Only starts the audio; the icon animation follows from the onStart callback registered in
     * initView once the player reports this URL.
     */
    private void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AudioPlayerHelper.getInstance().play(test.getAudioUrl());
    }

    /**
     * Starts playback: hides the overlay and the cover image, rewinds only if the last run reached
     * the end, stops the pulse and disables the original-voice button while the video plays.
     */
    private void cancelDub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playing = true;
        playReplayText.setVisibility(View.GONE);
        videoMarkView.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        if (completed) {
            videoView.seekTo(0);
            completed = false;
        }
        videoView.start();
        animationHelper.stop();
        originalVoiceText.setEnabled(false);
    }

    private void startVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Index 1 of getCompoundDrawables is the top drawable (order left, top, right, bottom);
        // only an AnimationDrawable there is animated, anything else is ignored.
        if(originalVoiceText.getCompoundDrawables()[1] instanceof AnimationDrawable){
            AnimationDrawable drawable = (AnimationDrawable) originalVoiceText.getCompoundDrawables()[1];
            drawable.start();
        }
    }
    private void stopVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(originalVoiceText.getCompoundDrawables()[1] instanceof AnimationDrawable){
            AnimationDrawable drawable = (AnimationDrawable) originalVoiceText.getCompoundDrawables()[1];
            drawable.stop();
            // Going back to frame 0 leaves the icon resting on its first frame instead of wherever
            // the animation was stopped.
            drawable.selectDrawable(0);
        }
    }

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11838, new Class[]{LookVideoSpeakTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(data, position);
        // Each bind returns the item to its initial state, with result views hidden, record and
        // answer shown, overlay, prompt and cover visible and both flags cleared, because the
        // holder may have shown an earlier test.
        myVoiceView.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        recordView.setVisibility(View.VISIBLE);
        answerView.setVisibility(View.VISIBLE);

        videoMarkView.setVisibility(View.VISIBLE);
        playReplayText.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        playing = false;
        completed = false;
        // Setting the path does not start playback; the first tap on the video area does, through
        // cancelDub.
        videoView.setVideoPath(data.getVideoUrl());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the test has no
        // audio URL.
        originalVoiceText.setVisibility(FZUtils.isNullOrEmpty(data.getAudioUrl()) ? View.INVISIBLE : View.VISIBLE);

        // Load the video's first frame as the cover image
        Single.create(new SingleOnSubscribe<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<Bitmap> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11858, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs on the io scheduler because setDataSource on a URL and getFrameAtTime
                // block; the retriever is released in finally even when either throws, and the
                // exception then reaches onError, leaving the cover unchanged.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The headers overload accepts a remote URL; the map is empty, so no extra
                    // request headers are sent.
                    retriever.setDataSource(data.getVideoUrl(), new HashMap<String, String>());
                    // A null frame is turned into an error by the RxJava emitter, so it also ends
                    // in onError instead of showBitmap.
                    e.onSuccess(retriever.getFrameAtTime());
                } finally {
                    retriever.release();
                }
            }
        })
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11855, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the latest load stays live: binding again before a frame arrives
                        // disposes the older request, so a slow earlier result never reaches the
                        // image view.
                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }
                        loadDisposable = d;
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 11857, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showBitmap(bitmap);
                    }
                    // Runs on the main thread because of observeOn above, so the image view can be
                    // updated directly.
                    public void showBitmap(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 11856, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    @Override
    public void onRecordStart() {
        // If the video is playing when recording begins it is paused through startAnimation; both
        // the video area and the original-voice button are then disabled so taps cannot restart
        // playback or audio during the recording.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playing) {
            startAnimation();
        }
        originalVoiceText.setEnabled(false);
        videoLayout.setEnabled(false);
    }

    @Override
    public void onRecordFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both controls come back after recording, whether or not the video was playing when it
        // started; playback stays paused until the next tap.
        originalVoiceText.setEnabled(true);
        videoLayout.setEnabled(true);
    }

    @Override
    public int getRecordType() {
        return 1;
    }
    @Override
    public void destroy() {
        // Disposing the pending load after super.destroy keeps a late frame from being delivered
        // once the item is torn down.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.destroy();
        if(loadDisposable != null){
            loadDisposable.dispose();
        }
    }


    /** Pulses the play prompt while the video waits to be played. */
    private static class AnimationHelper {
        private final View view;
        private final ObjectAnimator animator;

        AnimationHelper(View view) {
            this.view = view;
            // Scales both axes between 1.0 and 1.1 over 600 ms and reverses each cycle, so one
            // grow-and-shrink takes 1200 ms and repeats until stop.
            animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f));
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }

        void start() {
            animator.start();
        }

        /**
         * cancel leaves the view at whatever scale it had reached, for example 1.05, so both
         * scales are reset to 1 explicitly.
         */
        void stop() {
            animator.cancel();
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }
}
