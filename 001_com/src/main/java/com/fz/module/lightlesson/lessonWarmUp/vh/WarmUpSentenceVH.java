/*
 * Shows one warm-up sentence row, with its text, translation and an audio button, and plays the
 * sentence's audio through the AudioPlayerHelper passed to the constructor. initView looks up the
 * views and registers a state listener on that player. bindData stores the current WarmUpSentence,
 * which playAudio, onClick and the listener all read. The listener compares each reported URL with
 * this row's audio, so only the matching row animates its icon. initView must run before bindData,
 * and bindData must run before any click, play or state callback, because those use the views and
 * the stored sentence.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpSentence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WarmUpSentenceVH extends WarmUpVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvSentence;
    private TextView tvSentenceChinese;
    private ImageView imgAudio;
    /**
     * Item from the latest bindData; it is replaced on every bind, so a recycled holder always
     * acts on the row it currently shows.
     */
    private WarmUpSentence sentence;

    /**
     * Player supplied by the owner; this holder plays, stops and switches audio through it and
     * listens to its state changes.
     */
    private AudioPlayerHelper audioPlayer;

    public WarmUpSentenceVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_warm_up_sentence;
    }

    @Override
    public void playAudio() {
        // When the Robust patch proxy reports this method as supported, the method returns without
        // running its own body; every method in this class starts with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty audio URL plays nothing, which matches the audio icon being hidden for
        // such items in bindData.
        if (!FZUtils.isNullOrEmpty(sentence.getAudio())) {
            audioPlayer.playAudio(sentence.getAudio());
        }
    }

    @Override
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stop is issued without a URL, so this row does not check whether its own clip is the one
        // playing.
        audioPlayer.stop();
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10372, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Typed bridge for the adapter's untyped call; an item that is not a WarmUpSentence makes
        // the cast throw ClassCastException.
        bindData((WarmUpSentence) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10367, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
        tvSentenceChinese = (TextView) view.findViewById(R.id.tv_sentence_chinese);
        imgAudio = (ImageView) view.findViewById(R.id.img_audio);
        // Clicks on the audio icon are routed to onClick below.
        imgAudio.setOnClickListener(this);

        // A new listener is registered on the player each time initView runs; it reads the
        // sentence field when a callback arrives, so it follows whichever item is bound at that
        // moment.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStateChanged(String url, int state) {
                if (PatchProxy.proxy(new Object[]{url, new Integer(state)}, this, changeQuickRedirect, false, 10373, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only events for this row's audio URL are handled; state 1 starts the icon
                // animation, state 4 stops it, and any other state leaves the icon as it is.
                if (url.equals(sentence.getAudio())) {
                    switch (state) {
                        case 1:
                            LightLessonUtils.startAudioAnim(imgAudio);
                            break;
                        case 4:
                            LightLessonUtils.stopAudioAnim(imgAudio);
                            break;
                    }
                }
            }

            @Override
            public void onProgress(String url, int position, int duration) {

            }
        });
    }

    public void bindData(WarmUpSentence data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10368, new Class[]{WarmUpSentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        sentence = data;
        tvSentence.setText(data.getSentence());
        tvSentenceChinese.setText(data.getTranslation());
        // With no audio URL the icon is GONE, so it can receive no clicks and onClick never
        // reaches switchAudio for such an item.
        imgAudio.setVisibility(FZUtils.isNullOrEmpty(data.getAudio()) ? View.GONE : View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10369, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking is reported on both the patched path and the normal path.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (imgAudio == v) {
            // Only a click on the audio icon switches audio, and the icon is visible only when
            // bindData found a non-empty URL.
            audioPlayer.switchAudio(sentence.getAudio());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
