/*
 * Binds one scored recording row in the learn-result list and keeps its play/pause icon and
 * duration label in step with a shared AudioPlayerHelper. The constructor registers the holder as
 * a player listener. initView looks up the row's views. bindData fills them from a
 * LearnResultAudio, and later player events are matched against that item by audio URL. A tap on
 * the audio background asks the player to switch to the row's audio and then reports the row to
 * the Callback. The item keeps its duration in seconds, and bindData scales it by 1000 before
 * formatting.
 */
package com.fz.module.lightlesson.learnResult;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.IKeep;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnResultAudioVH extends BaseViewHolder implements View.OnClickListener,
        AudioPlayerHelper.AudioPlayListener {

    /**
     * Each method first passes its arguments to PatchProxy together with this field. When the
     * result reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView, contentView,scoreView, durationView;
    private View audioBgView;
    private ImageView playPauseIcon;
    private AudioPlayerHelper audioPlayerHelper;
    private Group titleGroup;
    private View dividerLine;
    private LearnResultAudio resultAudio;
    private Callback callback;

    /**
     * The holder joins the shared player's listeners here, so it hears state and progress events
     * for every URL the player handles. onStateChanged and onProgress therefore filter those
     * events by this row's own audio URL.
     */
    public LearnResultAudioVH(AudioPlayerHelper audioPlayerHelper, Callback callback) {
        this.audioPlayerHelper = audioPlayerHelper;
        this.audioPlayerHelper.addListener(this);
        this.callback = callback;
    }

    /**
     * Only the audio background is wired to onClick here, and onClick ignores any other view it
     * receives.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9794, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.tv_content_title);
        titleGroup = view.findViewById(R.id.group_title);
        dividerLine = view.findViewById(R.id.view_line);
        contentView = view.findViewById(R.id.tv_content);
        scoreView = view.findViewById(R.id.tv_score);
        audioBgView = view.findViewById(R.id.view_bg_audio);
        playPauseIcon = view.findViewById(R.id.img_play_pause);
        durationView = view.findViewById(R.id.tv_duration);
        audioBgView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_learn_result_audio;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, the tap is still recorded before returning, so both
        // exits report the click to SensorsDataAutoTrackHelper.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9796, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (audioBgView == view) {
            // A null or empty audio URL skips the player switch, but the callback below still
            // fires, so the Callback hears about every tap on the audio area.
            if (!FZUtils.isNullOrEmpty(resultAudio.audio)) {
                audioPlayerHelper.switchAudio(resultAudio.audio);
            }
            callback.onAudioClicked(resultAudio);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Writes into the views found in initView, so initView must have run first. The item is stored
     * so that later clicks and player events refer to it.
     */
    public void bindData(LearnResultAudio resultAudio, int postion) {
        if (PatchProxy.proxy(new Object[]{resultAudio, new Integer(postion)}, this, changeQuickRedirect, false, 9795, new Class[]{LearnResultAudio.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.resultAudio = resultAudio;
        // The presenter gives a title only to the first word entry and the first sentence entry,
        // so a non-empty title marks the start of a section. In that case the header group shows
        // and the divider hides. Rows inside a section show the divider instead.
        if (FZUtils.isNullOrEmpty(resultAudio.title)) {
            titleGroup.setVisibility(View.GONE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            titleGroup.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.GONE);
            titleView.setText(resultAudio.title);
        }
        contentView.setText(resultAudio.content);
        // The score is formatted through a string resource. Only the last character of the result
        // is then shrunk to 11 dip, whatever character that resource puts at the end.
        SpannableString spannableString = new SpannableString(context.getString(R.string.module_lightlesson_d_score, resultAudio.score));
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreView.setText(spannableString);
        // The duration is in seconds, so a value of 5 reaches formatDuration as 5000. Zero or a
        // negative value hides the label until onProgress supplies a length.
        if (resultAudio.duration > 0) {
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(LightLessonUtils.formatDuration(resultAudio.duration * 1000));
        } else {
            durationView.setVisibility(View.GONE);
        }
        // The icon follows the item's isPlaying flag rather than asking the player, so it shows
        // whatever setPlaying last recorded on the item.
        if (resultAudio.isPlaying()) {
            showPauseIcon();
        } else {
            showPlayIcon();
        }
    }

    @Override
    public void onStateChanged(String audioUrl, int state) {
        if (PatchProxy.proxy(new Object[]{audioUrl, new Integer(state)}, this, changeQuickRedirect, false, 9798, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Events for other rows' URLs are ignored. State 1 switches to the pause icon and state 4
        // to the play icon; any other state leaves the icon unchanged.
        if (audioUrl.equals(resultAudio.audio)) {
            switch (state) {
                case 1:
                    showPauseIcon();
                    break;
                case 4:
                    showPlayIcon();
                    break;
            }
        }
    }

    @Override
    public void onProgress(String audioUrl, int current, int duration) {
        if (PatchProxy.proxy(new Object[]{audioUrl, new Integer(current), new Integer(duration)}, this, changeQuickRedirect, false, 9797, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (audioUrl.equals(resultAudio.audio)) {
            // The item's duration is kept in seconds, as bindData expects, while the player's value
            // is passed to formatDuration unscaled.
            resultAudio.duration = duration / 1000;
            // Writing the value back lets a later bindData of the same item show its length even
            // if it started at zero. For a player duration of 7300, the item keeps 7 after integer
            // division, while the label is formatted from 7300.
            durationView.setVisibility(View.VISIBLE);
            durationView.setText(LightLessonUtils.formatDuration(duration));
        }
    }

    private void showPauseIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playPauseIcon.setImageResource(R.drawable.exo_icon_pause);
    }

    private void showPlayIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playPauseIcon.setImageResource(R.drawable.exo_icon_play);
    }

    /**
     * Generic entry point from BaseViewHolder. The cast throws ClassCastException for any item
     * that is not a LearnResultAudio.
     */
    @Override
    public void bindData(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 9801, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bindData((LearnResultAudio) o, i);
    }

    /**
     * Told about each tap on the audio area, after playback has been switched when the item has an
     * audio URL.
     */
    public interface Callback {
        void onAudioClicked(LearnResultAudio resultAudio);
    }

    /**
     * Data for one row: score, text content, audio URL, an optional section title and a duration
     * in seconds. onProgress overwrites the duration, and isPlaying changes only through
     * setPlaying.
     */
    public static class LearnResultAudio implements IKeep {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int score;
        private String content;
        private boolean isPlaying;
        private String audio, title;
        private int duration;

        public LearnResultAudio(int score, String content, String audio, String title, int duration) {
            this.score = score;
            this.content = content;
            this.audio = audio;
            this.title = title;
            this.duration = duration;
        }

        public String getAudio() {
            return audio;
        }

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }


}
