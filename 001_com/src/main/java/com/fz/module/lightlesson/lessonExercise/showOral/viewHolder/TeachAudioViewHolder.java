/*
 * Shows one teacher audio row with avatar, name, text and duration, and plays the teacher's clip
 * when the row is bound. A shared AudioPlayerHelper, passed in and also listened to, plays the
 * teacher audio. A private one first plays a rotating encouragement sound when the entity asks for
 * it. Delayed steps run through postDelayed, whose timers sit in a CompositeDisposable that each
 * bind clears. Player state callbacks switch the button icon and report the first completion to
 * the Callback.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.viewHolder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonExercise.showOral.data.TeachAudioEntity;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TeachAudioViewHolder extends BaseAudioViewHolder implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView headImage;
    private TextView nameText;
    private ImageView playPauseButton;
    private TextView durationText;
    private TextView contentText;
    private View audioLayout;
    private AudioPlayerHelper player;
    private TeachAudioEntity entity;
    private Callback callback;
    /**
     * Set when the first state 5 event for this row's audio arrives; later state 5 events are
     * ignored, so Callback.onFinished fires at most once per holder instance.
     */
    private boolean hasCompleted = false;
    /**
     * Static, so the encouragement rotation is shared by all holders rather than restarting with
     * each row.
     */
    public static int encourageIndex;
    /**
     * Pending postDelayed timers; bindData clears it so that a delayed play queued for an earlier
     * item cannot start after the row is rebound.
     */
    private CompositeDisposable disposables;
    private AudioPlayerHelper encouragePlayer;
    private Context context;
    /**
     * When false, bindData never starts the teacher audio; the row still plays it on click.
     */
    private boolean autoPlay = true;

    public TeachAudioViewHolder(AudioPlayerHelper player, Callback callback) {
        this.player = player;
        this.encouragePlayer = new AudioPlayerHelper();
        // Registering on the shared player means this holder receives state and progress events
        // for every URL that player plays, which is why the handlers compare against
        // entity.getAudio().
        this.player.addListener(this);
        this.callback = callback;
        disposables = new CompositeDisposable();
    }

    public TeachAudioViewHolder(AudioPlayerHelper player, Callback callback, boolean autoPlay) {
        this(player, callback);
        this.autoPlay = autoPlay;
    }

    private void playTeachAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty audio URL skips playback without any message.
        if (!FZUtils.isNullOrEmpty(entity.getAudio())) {
            if (autoPlay) {
                player.playAudio(entity.getAudio());
            }

        }
    }

    private void playEncourage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counter is incremented before the choice is made. From its default 0, the first call
        // picks remainder 1 (really not bad), the second 2 (very good) and the third 0 (awesome),
        // and then the cycle repeats.
        encourageIndex++;
        Uri uri = null;
        if (encourageIndex % 3 == 0) {
            uri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_encourage_awesome);
        } else if (encourageIndex % 3 == 1) {
            uri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_encourage_really_not_bad);
        } else if (encourageIndex % 3 == 2) {
            uri = LightLessonUtils.getRawUri(context, R.raw.lightlesson_encourage_very_good);
        }
        // context is set in initView, so this must run after the view is set up.
        encouragePlayer.playUri(context, uri);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 10108, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept for building raw resource URIs in playEncourage.
        context = convertView.getContext();
        headImage = (ImageView) convertView.findViewById(R.id.teach_head_image);
        nameText = (TextView) convertView.findViewById(R.id.teach_name);
        playPauseButton = (ImageView) convertView.findViewById(R.id.img_play_pause);
        durationText = (TextView) convertView.findViewById(R.id.tv_duration);
        contentText = (TextView) convertView.findViewById(R.id.audio_text);
        audioLayout = convertView.findViewById(R.id.audio_layout);

        playPauseButton.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 10109, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Cancels any delayed teacher playback left from the previous item before the new one is
        // bound.
        disposables.clear();
        entity = (TeachAudioEntity) item;
        // With encouragement, the sound plays at once and the teacher clip is queued 3500 ms later
        // through postDelayed; otherwise the teacher clip starts right away.
        if (entity.isPlayEncourage()) {
            playEncourage();
            postDelayed(3500, () -> playTeachAudio());
        } else {
            playTeachAudio();
        }

        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new CircleLoaderOptions();
        options.setPlaceholderResId(R.drawable.img_default_avatar);
        options.setErrorResId(R.drawable.img_default_avatar);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        // Placeholder and error both fall back to the default avatar, so a missing URL still shows
        // an image.
        options.setUrl(entity.getHeadImage());
        loader.load(headImage, options);
        nameText.setText(entity.getTeachName());
        contentText.setText(entity.getText());
        // The entity's duration text stays until onProgress replaces it with the player's
        // formatted duration.
        durationText.setText(entity.getAudioDuration());
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_show_teach_audio;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10112, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only clicks on the button or the audio area with a non-empty URL start audio. While the
        // shared player is playing any clip, the click is ignored. The tracking helper is called
        // on every exit path.
        if ((playPauseButton == v || v == audioLayout) && !FZUtils.isNullOrEmpty(entity.getAudio())) {
            if (player.isPlaying()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            player.switchAudio(entity.getAudio());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgress(String url, int progress, int duration) {
        if (PatchProxy.proxy(new Object[]{url, progress, duration}, this, changeQuickRedirect, false, 10113, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Events for other URLs on the shared player are ignored. A match makes the duration
        // visible and shows the formatted duration value, not the progress.
        if (url.equals(entity.getAudio())) {
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(LightLessonUtils.formatDuration(duration));
        }
    }

    @Override
    public void onStateChanged(String url, int state) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(state)}, this, changeQuickRedirect, false, 10114, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State 1 stops any encouragement still playing and shows the pause icon; state 4 shows
        // the play icon; state 5 reports completion once.
        if (url.equals(entity.getAudio())) {
            switch (state) {
                case 1:
                    encouragePlayer.stop();
                    showPauseIcon(playPauseButton);
                    break;
                case 4:
                    showPlayIcon(playPauseButton);
                    break;
                case 5:
                    if (hasCompleted) {
                        return;
                    }
                    hasCompleted = true;
                    if (callback != null) {
                        callback.onFinished(entity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public Disposable postDelayed(int delayMills, Runnable runnable) {
        // When the check reports the call as supported, its result is returned as the Disposable
        // and nothing is scheduled.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{delayMills, runnable}, this, changeQuickRedirect, false, 10115, new Class[]{Integer.TYPE, Runnable.class}, Disposable.class);
        if (result.isSupported) {
            return (Disposable) result.result;
        }
        // A positive delay starts a timer on the computation scheduler and runs the runnable on
        // the main scheduler. The error branch runs it too, so the action happens whether or not
        // the timer fails. The returned Disposable is also held in disposables. A delay of 0 or
        // less runs the runnable at once on the calling thread and returns null.
        if (delayMills > 0) {
            Disposable disposable = Single.timer(delayMills, TimeUnit.MILLISECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler()).subscribe(aLong -> {
                        if (PatchProxy.proxy(new Object[]{runnable, aLong}, null, changeQuickRedirect, true, 10117, new Class[]{Runnable.class, Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{runnable, throwable}, null, changeQuickRedirect, true, 10116, new Class[]{Runnable.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        runnable.run();
                    });
            disposables.add(disposable);
            return disposable;
        } else {
            runnable.run();
            return null;
        }
    }

    /**
     * Receives the bound entity when its audio first reaches state 5.
     */
    public interface Callback {
        void onFinished(TeachAudioEntity entity);
    }
}
