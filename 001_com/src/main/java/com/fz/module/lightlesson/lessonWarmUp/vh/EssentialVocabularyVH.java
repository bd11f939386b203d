/*
 * Row holder for one vocabulary word: it shows the word, its phonetic text and its translation,
 * plus an audio icon that plays through a player shared with other rows. Each holder adds its own
 * listener to that player in initView and reacts only to events whose path equals the bound word's
 * audio URL. On those events it animates the icon and records a track event. bindData resets the
 * icon so a recycled row never keeps another word's animation.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class EssentialVocabularyVH extends BaseViewHolder<EssentialVocabularyVH.EssentialVocabulary> implements View
        .OnClickListener {
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private View divider;
    private TextView lowSpeedText;
    private TextView phoneticText;
    private TextView translationText;
    private ImageView audioIcon;

    private AudioPlayerHelper audioPlayer;
    private EssentialVocabulary vocabulary;

    public EssentialVocabularyVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
        // Fills mTrackService, which the state listener uses on state 1.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_essential_vocabulary;
    }

    @Override
    public void initView(View contentView) {
        divider = contentView.findViewById(R.id.view_line_top);
        lowSpeedText = contentView.findViewById(R.id.tv_low_speed);
        phoneticText = contentView.findViewById(R.id.tv_phonetic_symbol);
        audioIcon = contentView.findViewById(R.id.img_audio);
        translationText = contentView.findViewById(R.id.tv_transform);
        audioIcon.setOnClickListener(this);
        // Registered once per holder, not once per bind. It reads the vocabulary field at event
        // time, so it follows whichever item was bound last. Matching is by path string, so every
        // row bound to the same URL reacts to the same event.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onStateChanged(String filePath, int state) {
                if (filePath.equals(vocabulary.getAudioUrl())) {
                    switch (state) {
                        // State 1 swaps in the ripple drawable, starts it and records the word
                        // under the key Knowledge. State 4 stops the animation and brings back the
                        // static icon. Every other state is ignored.
                        case 1:
                            audioIcon.setImageResource(R.drawable.module_lightlesson_ripple_audio);
                            startAudioAnimation(audioIcon);
                            Map<String, Object> map = new HashMap<>();
                            map.put("Knowledge", vocabulary.getWord());
                            mTrackService.track("WarmBeforeClass_VoiceClick", map);
                            break;
                        case 4:
                            stopAudioAnimation(audioIcon);
                            audioIcon.setImageResource(R.drawable.ic_light_lesson_warm_up_audio);
                            break;
                    }
                }
            }

            @Override
            public void onProgress(String filePath, int currentPosition, int duration) {

            }
        });
    }

    @Override
    public void bindData(EssentialVocabulary item, int position) {
        // The first row has no top divider and every later row has one. For example, positions 0,
        // 1 and 2 give hidden, shown, shown.
        divider.setVisibility(position == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        vocabulary = item;
        // Stops any running animation before the image is replaced, so a recycled holder starts
        // from the static icon.
        stopAudioAnimation(audioIcon);
        audioIcon.setImageResource(R.drawable.ic_light_lesson_warm_up_audio);
        lowSpeedText.setText(item.getWord());
        phoneticText.setText(item.getPhonetic());
        translationText.setText(item.getTranslation());
        // When FZUtils.isEmpty reports no audio URL, the icon is hidden, which leaves no way to
        // start playback from this row.
        audioIcon.setVisibility(FZUtils.isEmpty(item.getAudioUrl()) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.img_audio) {
            // Only asks the player to play; the icon changes when the player reports a state back
            // through the listener.
            audioPlayer.play(vocabulary.getAudioUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static class EssentialVocabulary {
        private String word;
        private String phonetic;
        private String translation;
        private String audioUrl;

        public EssentialVocabulary(String word, String phonetic, String translation, String audioUrl) {
            this.word = word;
            this.phonetic = phonetic;
            this.translation = translation;
            this.audioUrl = audioUrl;
        }

        public String getWord() {
            return word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getTranslation() {
            return translation;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }

    private void startAudioAnimation(ImageView img) {
        // The cast expects the drawable set just before, the ripple resource, to be an
        // AnimationDrawable.
        AnimationDrawable ad = (AnimationDrawable) img.getDrawable();
        ad.start();
    }

    /**
     * 停止帧动画
     */
    private void stopAudioAnimation(ImageView img) {
        // The check skips any drawable that is not an AnimationDrawable, such as the static icon.
        // selectDrawable(0) puts the animation back on its first frame.
        if (img.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) img.getDrawable();
            ad.stop();
            ad.selectDrawable(0);
        }
    }
}
