/*
 * Shows one student audio row with avatar, duration, an optional tip line and a play/pause button.
 * In play-only mode a click plays the clip on the shared AudioPlayerHelper. Otherwise the click is
 * handed to the Callback and the row marks its entity as playing. The entity's playing flag sets
 * the icon on every bind, and player state events for this row's URL then switch it between pause
 * and play.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.viewHolder;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserAudioViewHolder extends BaseAudioViewHolder implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView headImage;
    private ImageView playPauseButton;
    private TextView durationText;
    private View audioLayout;
    private AudioPlayerHelper player;
    private UserAudioEntity entity;
    private Callback callback;
    /**
     * Set by the three-argument constructor; it decides in onClick whether the holder plays audio
     * itself or defers to the callback.
     */
    private boolean playOnly = false;
    private TextView tipText;
    /**
     * Paint of tipText, used to measure the tip's width in pixels before layout.
     */
    private TextPaint tipPaint;

    public UserAudioViewHolder(AudioPlayerHelper player, Callback callback) {
        this.player = player;
        // Registered on the shared player, so onStateChanged fires for every URL it plays and must
        // filter by this row's audio.
        this.player.addListener(this);
        this.callback = callback;
    }

    public UserAudioViewHolder(AudioPlayerHelper player, Callback callback, boolean playOnly) {
        this(player, callback);
        this.playOnly = playOnly;
    }


    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 10118, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        headImage = (ImageView) convertView.findViewById(R.id.student_head);
        playPauseButton = (ImageView) convertView.findViewById(R.id.img_play_pause);
        durationText = (TextView) convertView.findViewById(R.id.tv_duration);
        audioLayout = convertView.findViewById(R.id.audio_layout);
        tipText = convertView.findViewById(R.id.tv_user_hint);
        tipPaint = tipText.getPaint();
        audioLayout.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 10119, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.entity = (UserAudioEntity) item;
        durationText.setText(entity.getAudioDurationText());
        if (!FZUtils.isNullOrEmpty(entity.tip)) {
            tipText.setText(entity.tip);
            tipText.setVisibility(View.VISIBLE);
            // The text width is measured now, but the view's own width is known only after layout,
            // so the comparison waits for a global layout pass.
            int tipWidth = (int) tipPaint.measureText(entity.tip);
            tipText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10123, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Removing the listener first limits it to one run per bind.
                    tipText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A tip wider than the view, for example 300 px in a 200 px view, wraps and is
                    // aligned to the start; a tip that fits is centred.
                    if (tipWidth > tipText.getWidth()) {
                        tipText.setGravity(Gravity.START);
                    } else {
                        tipText.setGravity(Gravity.CENTER);
                    }
                }
            });
        } else {
            // Hidden when null or empty, so a recycled row does not keep a tip from an earlier
            // item.
            tipText.setVisibility(View.GONE);
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new CircleLoaderOptions();
        options.setPlaceholderResId(R.drawable.img_default_avatar);
        options.setErrorResId(R.drawable.img_default_avatar);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        options.setUrl(entity.getHeadImage());
        loader.load(headImage, options);
        // Restores the icon from the entity's flag, since a reused view may still show another
        // item's state.
        updatePlayIcon(entity.getPlaying());
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_show_student_audio;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10120, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (playPauseButton == v || v == audioLayout) {
            // In play-only mode an empty URL leaves the click without effect.
            if (playOnly) {
                if (!FZUtils.isNullOrEmpty(entity.getAudio())) {
                    player.switchAudio(entity.getAudio());
                }
            } else {
                // Without a callback nothing happens. With one, onFinished runs before the entity
                // is marked playing and the pause icon is shown, so the callback sees the flag's
                // earlier value.
                if (callback != null) {
                    callback.onFinished(entity);
                    entity.setPlaying(true);
                    updatePlayIcon(entity.getPlaying());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updatePlayIcon(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10122, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isPlaying) {
            showPauseIcon(playPauseButton);
        } else {
            showPlayIcon(playPauseButton);
        }
    }

    @Override
    public void onStateChanged(String url, int state) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(state)}, this, changeQuickRedirect, false, 10121, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only state 1 and state 4 change the icon; the entity's playing flag is not updated here.
        if (url.equals(entity.getAudio())) {
            switch (state) {
                case 1:
                    showPauseIcon(playPauseButton);
                    break;
                case 4:
                    showPlayIcon(playPauseButton);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the row's entity when the row is clicked outside play-only mode.
     */
    public interface Callback {
        void onFinished(UserAudioEntity entity);
    }
}
