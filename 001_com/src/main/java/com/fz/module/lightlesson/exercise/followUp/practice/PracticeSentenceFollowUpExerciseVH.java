/*
 * Drives one sentence follow-up practice: the user watches a video, then records themselves
 * reading a sentence, and the inherited scoring picks the next step. startExercise fills the texts
 * and prepares an ExoPlayer. A once-a-second poll, or the end of the video, then calls
 * showRecordView, which reveals the speed, voice and recording controls. After scoring,
 * showLow/Mid/HighScore store a star count and replay the user's voice. onPlayFinished then moves
 * to the explanation for one star, or to the next exercise otherwise. The ExoPlayer, the sentence
 * audio played by audioHelper and the hint popup are kept from playing over each other.
 */
package com.fz.module.lightlesson.exercise.followUp.practice;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.SentenceFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PracticeSentenceFollowUpExerciseVH extends ExplainFollowUpExerciseVH<SentenceFollowUpExercise>  {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True while half-speed playback is on; onClick flips it together with the button background
     * and the player speed.
     */
    private boolean lowSpeedOn;
    /**
     * Set in startExercise; every later method reads it, so none of them may run before
     * startExercise.
     */
    private SentenceFollowUpExercise sentenceExercise;

    private PlayerView playerView;
    private ImageView videoCoverImage;
    private TextView sentenceText;
    private TextView transformText;
    private TextView descriptionText;
    private TextView keyWordText;
    private TextView lookHintText;
    private ImageView lowSpeedImage;
    private ImageView videoPlayImage;
    private ImageView playVoiceImage;

    private SimpleExoPlayer player;
    /**
     * Captured in pause and read in resume.
     */
    private boolean playWhenResumed;
    private boolean pausedOnReady;
    /**
     * Null until the hint is first opened; every use checks it for null and isShowing.
     */
    private PopupWindow hintPopup;
    /**
     * Set by any of the three score methods; onPlayFinished only moves on after an answer has been
     * scored.
     */
    private boolean hasAnswered = false;

    /**
     * Belongs to the current hint popup's layout and is replaced each time the popup is built.
     */
    private ImageView popupPlayImage;

    /**
     * Subscription of the 10-second progress poll; showRecordView disposes it.
     */
    private Disposable progressDisposable;

    /**
     * Assigned by the generated ARouter injector; startExercise needs it to resolve the video URL.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;


    public PracticeSentenceFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
        // Runs injection in the constructor so mVideoCacheService is set before startExercise uses
        // it.
        Router.getInstance().inject(this);
    }

    private void autoClickVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fires the click handler once to replay the user's recording, then disables the button so
        // it cannot be pressed again.
        myVoiceImage.performClick();
        myVoiceImage.setEnabled(false);
    }

    private void showPlayVoiceIfAvailable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The replay button appears only when there is sentence audio and no keywords, because
        // startExercise hides the sentence and this button in keyword mode.
        if (!FZUtils.isEmptyString(sentenceExercise.getAudioUrl()) && FZUtils.isEmptyList(sentenceExercise.getKeyWords())) {
            playVoiceImage.setVisibility(View.VISIBLE);
        }
    }

    private void startTipAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The ripple drawable must be set before startAnimation, which casts the current drawable
        // to AnimationDrawable.
        popupPlayImage.setImageResource(R.drawable.module_lightlesson_ripple_tip_video_voice);
        startAnimation(popupPlayImage);
    }

    private void stopTipAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The static green icon replaces the ripple; stopAnimation only resets drawables that are
        // AnimationDrawables, so it does nothing to this icon.
        popupPlayImage.setImageResource(R.drawable.ic_lightlesson_looksay_audio_green3);
        stopAnimation(popupPlayImage);
    }

    private void showKeyWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Joins the keywords with two spaces between neighbours and none after the last one, e.g.
        // ["apple", "pear"] becomes "apple  pear".
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : this.sentenceExercise.getKeyWords()) {
            stringBuilder.append(str);
            if (this.sentenceExercise.getKeyWords().indexOf(str) != this.sentenceExercise.getKeyWords().size() - 1) {
                stringBuilder.append("  ");
            }
        }
        this.keyWordText.setText(stringBuilder);
        this.keyWordText.setVisibility(View.VISIBLE);
    }

    private void startMyVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playVoiceImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceImage);
    }

    private void showHintPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label switches to the "hide hint" text while the popup is open; onClick restores it
        // when the popup closes.
        lookHintText.setText("隐藏提示");
        // The popup layout is inflated anew on each open, so popupPlayImage always points at the
        // popup currently shown.
        View inflate = LayoutInflater.from(context).inflate(R.layout.module_lightlesson_popup_practice_follow_up_hint, null);
        popupPlayImage = (ImageView) inflate.findViewById(R.id.iv_img_play);
        TextView tvHintContact = (TextView) inflate.findViewById(R.id.tv_hint);
        TextView tvHintTransform = (TextView) inflate.findViewById(R.id.tv_hint_transform);
        if (FZUtils.isEmptyString(sentenceExercise.getSentence())) {
            tvHintContact.setVisibility(View.GONE);
        } else {
            tvHintContact.setText(sentenceExercise.getSentence());
        }
        // With sentence audio, the audio plays at once and again on any tap of the popup; without
        // it, the play icon is hidden.
        if (!FZUtils.isEmptyString(this.sentenceExercise.getAudioUrl())) {
            inflate.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9128, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    PracticeSentenceFollowUpExerciseVH.this.audioHelper.play(PracticeSentenceFollowUpExerciseVH.this.sentenceExercise.getAudioUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.audioHelper.play(this.sentenceExercise.getAudioUrl());
        } else {
            this.popupPlayImage.setVisibility(View.GONE);
        }
        if (!FZUtils.isEmptyString(this.sentenceExercise.getTransform())) {
            tvHintTransform.setText(this.sentenceExercise.getTransform());
        } else {
            tvHintTransform.setVisibility(View.GONE);
        }
        // -2 is WRAP_CONTENT for both sides; the transparent ColorDrawable lets the layout's own
        // background show.
        this.hintPopup = new PopupWindow(inflate, -2, -2, true);
        this.hintPopup.setBackgroundDrawable(new ColorDrawable(0));
        this.hintPopup.setOutsideTouchable(false);
        this.hintPopup.setTouchable(true);
        this.hintPopup.setFocusable(false);
        // measure(0, 0) uses UNSPECIFIED specs so the popup's size is known before it is shown and
        // can be used to place it.
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();
        int measuredWidth = inflate.getMeasuredWidth();
        int[] iArr = new int[2];
        this.lookHintText.getLocationOnScreen(iArr);
        // Centered horizontally above the hint button
        this.hintPopup.showAtLocation(this.lookHintText, android.view.Gravity.NO_GRAVITY, iArr[0] + (this.lookHintText.getWidth() / 2) + (-(measuredWidth / 2)), (iArr[1] - measuredHeight) - (this.lookHintText.getHeight() / 2));
    }

    private void stopMyVoiceAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playVoiceImage.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceImage);
    }

    private void startProgressCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the video has played for more than 10 seconds, show the record view
        this.progressDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler()).observeOn(DataInjection.provideSchedulerProvider().getMainScheduler()).doOnNext(aLong -> {
            if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 9124, new Class[]{Long.class}, Void.TYPE).isSupported) {
                return;
            }
            // The position is in milliseconds and is divided with integer division, so 10999 ms
            // gives 10 and does not pass, while 11000 ms gives 11 and does. The lambda runs on the
            // main scheduler, so the player is read on that thread.
            if (this.player.getCurrentPosition() / 1000 > 10) {
                showRecordView();
            }
        }).doOnError((Consumer<Throwable>) throwable -> {}).subscribe();
    }

    private void hideTipText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null check because runAfterDelay may call this after the tip view is gone.
        if (this.tipText != null) {
            this.tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent is torn down first, then the player is released, then an open hint popup is
        // dismissed so it does not outlive the exercise.
        super.destroy();
        this.player.release();
        if (hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_sentence;
    }

    @Override
    public void onPlayFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPlayFinished();
        // isDestroyed guards against advancing after destroy when playback ends late. A one-star
        // result goes to the explanation screen, and two or three stars go straight to the next
        // exercise.
        if (this.hasAnswered && !this.isDestroyed) {
            if (this.sentenceExercise.getStarCount() == 1) {
                refreshUi();
            } else {
                nextExercise();
            }
        }
    }

    @Override
    public void showRecordView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposing stops the poll, since both the 10-second check and the end of the video can
        // call this.
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }
        showPlayVoiceIfAvailable();
        // Undoes the restrictions startExercise sets: the cover can be tapped again and the speed
        // button returns.
        videoCoverImage.setEnabled(true);
        lowSpeedImage.setVisibility(View.VISIBLE);
        this.recordView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.scrollView.getLayoutParams();
        // Raises the scroll view's bottom margin to 101 dp so the recording panel now shown does
        // not cover its content.
        layoutParams.bottomMargin = FZUtils.dp2px(this.context, 101);
        this.scrollView.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9109, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        super.onClick(view);
        // Toggles between normal (1.0) and half (0.5) speed, switching the button background to
        // match.
        if (this.lowSpeedImage == view) {
            if (this.lowSpeedOn) {
                this.lowSpeedOn = false;
                this.lowSpeedImage.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_normal);
                setPlaybackSpeed(1.0f);
            } else {
                this.lowSpeedOn = true;
                this.lowSpeedImage.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_low);
                setPlaybackSpeed(0.5f);
            }
        } else if (this.videoCoverImage == view) {
            // A visible play icon means the video is paused, so a tap starts it and stops the
            // sentence audio; otherwise the tap pauses it.
            if (this.videoPlayImage.getVisibility() == View.VISIBLE) {
                this.player.setPlayWhenReady(true);
                this.audioHelper.stop();
            } else {
                this.player.setPlayWhenReady(false);
            }
        } else if (this.playVoiceImage == view) {
            // The sentence audio is not replayed while recording, which keeps it out of the
            // microphone.
            if (!this.recordView.isRecording()) {
                this.audioHelper.play(this.sentenceExercise.getAudioUrl());
            }
        } else if (this.lookHintText == view) {
            if (hintPopup == null || !hintPopup.isShowing()) {
                showHintPopup();
            } else {
                hintPopup.dismiss();
                lookHintText.setText("查看提示");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showHighScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the exercise answered with three stars, shows the result and the dub group, and
        // locks recording. After 1.6 s the user's voice is replayed automatically.
        this.hasAnswered = true;
        this.tipText.setVisibility(View.GONE);
        this.sentenceExercise.setStarCount(3);
        FZCandyReportUtil.showThreeStarResult(this.context);
        this.dubGroup.setVisibility(View.VISIBLE);
        this.isFirstAttempt = false;
        this.recordView.setEnabled(false);
        runAfterDelay(1600, () -> autoClickVoice());
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.pause();
        // resume() restarts the video only if it was playing here, not one the user paused.
        this.playWhenResumed = this.player.getPlayWhenReady();
        this.player.setPlayWhenReady(false);
    }

    @Override
    public void refreshUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With neither explanation text nor explanation audio there is nothing to show, so the
        // exercise advances at once without calling super.
        if (FZUtils.isEmptyString(this.sentenceExercise.getExplain()) && FZUtils.isEmptyString(this.sentenceExercise.getExplainAudio())) {
            nextExercise();
            return;
        }
        super.refreshUi();
        if (!FZUtils.isEmptyString(this.sentenceExercise.getExplainAudio())) {
            this.audioHelper.play(this.sentenceExercise.getExplainAudio());
        }
        // Switches the screen to review mode: the hint and recording controls are hidden and the
        // next button is shown.
        this.lookHintText.setVisibility(View.GONE);
        this.recordView.setVisibility(View.INVISIBLE);
        this.nextImage.setVisibility(View.VISIBLE);
        this.myVoiceImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMidScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same flow as showHighScore, but with two stars and the two-star report.
        this.hasAnswered = true;
        this.tipText.setVisibility(View.GONE);
        this.sentenceExercise.setStarCount(2);
        FZCandyReportUtil.showTwoStarResult(this.context);
        this.dubGroup.setVisibility(View.VISIBLE);
        this.isFirstAttempt = false;
        this.recordView.setEnabled(false);
        runAfterDelay(1600, () -> autoClickVoice());
    }

    @Override
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.resume();
        // Restarts playback only if pause found the video playing.
        if (this.playWhenResumed) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    public void showLowScore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same flow as showHighScore, but with one star; onPlayFinished treats this star count as
        // the cue to show the explanation.
        this.hasAnswered = true;
        this.tipText.setVisibility(View.GONE);
        this.sentenceExercise.setStarCount(1);
        FZCandyReportUtil.showOneStarResult(this.context);
        this.dubGroup.setVisibility(View.VISIBLE);
        this.isFirstAttempt = false;
        this.recordView.setEnabled(false);
        runAfterDelay(1600, () -> autoClickVoice());
    }

    @Override
    public void showRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showRetry();
        // The hint button appears only in keyword mode, where the sentence itself is hidden; the
        // tip text is hidden again after 2 s.
        if (FZUtils.isNotEmptyList(this.sentenceExercise.getKeyWords())) {
            this.lookHintText.setVisibility(View.VISIBLE);
        }
        runAfterDelay(2000, () -> hideTipText());
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9092, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        this.playerView = view.findViewById(R.id.player_view);
        this.videoCoverImage = view.findViewById(R.id.img_video_cover);
        this.lowSpeedImage = view.findViewById(R.id.tv_low_speed);
        this.sentenceText = view.findViewById(R.id.tv_sentence);
        this.transformText = view.findViewById(R.id.tv_transform);
        this.videoPlayImage = view.findViewById(R.id.img_video_play);
        this.playVoiceImage = view.findViewById(R.id.play_voice);
        view.findViewById(R.id.view_line);
        this.descriptionText = view.findViewById(R.id.tv_description);
        this.lookHintText = view.findViewById(R.id.tv_look_hint);
        this.keyWordText = view.findViewById(R.id.tv_key_word);
        this.lookHintText.setOnClickListener(this);
        this.lowSpeedImage.setOnClickListener(this);
        this.videoCoverImage.setOnClickListener(this);
        this.playVoiceImage.setOnClickListener(this);
        // The player is created once per view; startExercise attaches it to playerView and
        // prepares the media.
        this.player = ExoPlayerFactory.newSimpleInstance(this.context);
        // Cover fills the screen width minus margins, with a 346:195 aspect ratio
        ViewGroup.LayoutParams layoutParams = this.videoCoverImage.getLayoutParams();
        // Example: on a 1080 px screen where 32 dp is 96 px, the width is 984 and the height is
        // 984 * 195 / 346 = 554 (integer division).
        layoutParams.width = FZUtils.getScreenWidth(this.context) - FZUtils.dp2px(this.context, 32);
        layoutParams.height = (layoutParams.width * 195) / 346;
        this.videoCoverImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onStateChanged(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 9113, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onStateChanged(str, i);
        // State 1 pauses the video for any audio URL, so a clip never plays over the video; the
        // switch below reacts only to the sentence audio.
        if (i == 1) {
            this.player.setPlayWhenReady(false);
        }
        if (str.equals(this.sentenceExercise.getAudioUrl())) {
            switch (i) {
                case 1:
                    startMyVoiceAnimation();
                    this.player.setPlayWhenReady(false);
                    // The tip animation runs only while the popup is open, because popupPlayImage
                    // belongs to that popup's layout.
                    if (hintPopup != null && hintPopup.isShowing() && popupPlayImage != null) {
                        startTipAnimation();
                        return;
                    }
                    return;
                case 4:
                    stopMyVoiceAnimation();
                    if (hintPopup != null && hintPopup.isShowing() && popupPlayImage != null) {
                        stopTipAnimation();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }




    public void startExercise(SentenceFollowUpExercise sentenceFollowUpExercise, int i) {
        if (PatchProxy.proxy(new Object[]{sentenceFollowUpExercise, new Integer(i)}, this, changeQuickRedirect, false, 9093, new Class[]{SentenceFollowUpExercise.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startExercise(sentenceFollowUpExercise, i);
        this.sentenceExercise = sentenceFollowUpExercise;
        // Falls back to the default "please read along with the sentence below" instruction when
        // there is no answer text.
        if (!FZUtils.isEmptyString(sentenceFollowUpExercise.getAnswer())) {
            this.descriptionText.setText(sentenceFollowUpExercise.getAnswer());
        } else {
            this.descriptionText.setText("请跟读下面的句子");
        }
        if (FZUtils.isEmptyString(sentenceFollowUpExercise.getAudioUrl())) {
            this.playVoiceImage.setVisibility(View.INVISIBLE);
        }
        this.sentenceText.setText(sentenceFollowUpExercise.getSentence());
        this.transformText.setText(sentenceFollowUpExercise.getTransform());
        // In keyword mode only the keywords are shown; the sentence, translation and voice button
        // are hidden so the user reads from the keywords.
        if (FZUtils.isNotEmptyList(sentenceFollowUpExercise.getKeyWords())) {
            showKeyWords();
            this.sentenceText.setVisibility(View.GONE);
            this.transformText.setVisibility(View.GONE);
            this.playVoiceImage.setVisibility(View.GONE);
        }
        // A new listener is added on each call, so every listener added here reacts to the
        // player's events.
        this.player.addListener(new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadingChanged(boolean z) {
                if (PatchProxy.proxy(new Object[]{new Byte(z?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 9126, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the buffering indicator while the player is loading and hides it
                // otherwise.
                PracticeSentenceFollowUpExerciseVH.this.playerView.setShowBuffering(z ? 1 : 0);
            }

            @Override
            public void onPlayerStateChanged(boolean z, int i) {
                if (PatchProxy.proxy(new Object[]{new Byte(z?(byte)1:(byte)0), new Integer(i)}, this, changeQuickRedirect, false, 9127, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // In STATE_READY the play icon shows only when playWhenReady is false. In
                // STATE_ENDED the video is paused and rewound to 0 for replay, and the recording
                // view is revealed.
                if (i == 3) {
                    if (!z) {
                        PracticeSentenceFollowUpExerciseVH.this.pausedOnReady = true;
                    }
                    PracticeSentenceFollowUpExerciseVH.this.videoPlayImage.setVisibility(z ? View.GONE : View.VISIBLE);
                } else if (i == 4) {
                    PracticeSentenceFollowUpExerciseVH.this.videoPlayImage.setVisibility(View.VISIBLE);
                    PracticeSentenceFollowUpExerciseVH.this.player.setPlayWhenReady(false);
                    PracticeSentenceFollowUpExerciseVH.this.player.seekTo(0);
                    PracticeSentenceFollowUpExerciseVH.this.showRecordView();
                }
            }
        });
        this.player.setPlayWhenReady(true);
        this.playerView.setUseController(false);
        this.playerView.setPlayer(this.player);
        // The video URL goes through the cache service first. prepare is called with resetPosition
        // and resetState both true, so playback starts from the beginning.
        this.player.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this.context, "" + this.context.getPackageName())).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(sentenceFollowUpExercise.getVideoUrl()))), true, true);
        // The speed and voice controls are hidden and cover taps disabled until showRecordView
        // runs, either from the 10-second poll or at the end of the video.
        this.lowSpeedImage.setVisibility(View.GONE);
        this.playVoiceImage.setVisibility(View.INVISIBLE);
        this.videoCoverImage.setEnabled(false);
        startProgressCheck();
    }

    @Override
    public void showScore(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9102, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showScore(i);
        // An open hint popup is closed once a score arrives so it does not cover the result.
        if (hintPopup != null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
    }

    private void stopAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9119, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The instanceof check lets this be called on static icons; for an animation it stops the
        // animation and resets it to frame 0.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    @Override
    public void onRecordStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sentence audio is stopped before recording starts and the video is paused afterwards, so
        // neither sound is recorded.
        this.audioHelper.stop();
        super.onRecordStart();
        this.player.setPlayWhenReady(false);
    }

    private void startAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 9118, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    private void setPlaybackSpeed(float f) {
        if (PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 9120, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The speed value passed in becomes the player's playback speed; onClick passes 1.0 or
        // 0.5.
        this.player.setPlaybackParameters(new PlaybackParameters(f));
    }
}
