/*
 * Row holder for one topic sentence: English and Chinese text, an optional explanation, and an
 * audio icon that plays the sentence audio through a player shared by all rows. A listener added
 * to that player in initView follows events whose path equals the bound sentence's audio URL. On
 * those events it animates the icon and records the English text as a track event. bindData resets
 * the icon for recycled rows.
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

public class TopicSentenceVH extends BaseViewHolder<TopicSentenceVH.TopicSentence> implements View.OnClickListener {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private TextView englishText;
    private ImageView audioIcon;
    private TextView chineseText;
    private TextView explainText;
    private View divider;

    private AudioPlayerHelper audioPlayer;
    private TopicSentence sentence;

    public TopicSentenceVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
        // Fills mTrackService, which the state listener uses to record events.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_topic_sentence;
    }

    @Override
    public void initView(View contentView) {
        englishText = contentView.findViewById(R.id.tv_sentence_english);
        audioIcon = contentView.findViewById(R.id.img_audio);
        chineseText = contentView.findViewById(R.id.tv_sentence_chinese);
        explainText = contentView.findViewById(R.id.tv_sentence_explain);
        divider = contentView.findViewById(R.id.view_line_top);
        audioIcon.setOnClickListener(this);
        // Added once per holder, not once per bind. It reads the sentence field when an event
        // arrives, so it follows whatever item was bound last, and every row bound to the same URL
        // reacts to one event.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onStateChanged(String filePath, int state) {
                if (filePath.equals(sentence.getAudioUrl())) {
                    switch (state) {
                        // State 1 swaps in the ripple drawable, starts it and records the English
                        // text under Knowledge. State 4 stops the animation and shows the static
                        // icon again. Other states change nothing.
                        case 1:
                            audioIcon.setImageResource(R.drawable.module_lightlesson_ripple_audio);
                            startAudioAnimation(audioIcon);
                            Map<String, Object> map = new HashMap<>();
                            map.put("Knowledge", sentence.getEnglish());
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
    public void bindData(TopicSentence item, int position) {
        sentence = item;
        // Stopped before the image is replaced, so a recycled row does not keep animating from its
        // previous sentence.
        stopAudioAnimation(audioIcon);
        audioIcon.setImageResource(R.drawable.ic_light_lesson_warm_up_audio);
        englishText.setText(item.getEnglish());
        chineseText.setText(item.getChinese());
        // The icon is hidden when FZUtils.isEmpty reports no audio URL, which leaves no way to
        // play from this row.
        audioIcon.setVisibility(FZUtils.isEmpty(item.getAudioUrl()) ? View.GONE : View.VISIBLE);
        // The divider goes with the explanation: both are shown when there is text and both are
        // hidden when it is empty, so the divider never appears without an explanation.
        if (FZUtils.isEmpty(item.getExplanation())) {
            explainText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            // Text is set only in this branch. The hidden view may keep text from an earlier item,
            // but it is not seen.
            explainText.setText(item.getExplanation());
            explainText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_audio) {
            audioPlayer.play(sentence.getAudioUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static class TopicSentence {
        private String english;
        private String chinese;
        private String explanation;
        private String audioUrl;

        public TopicSentence(String english, String chinese, String explanation, String audioUrl) {
            this.english = english;
            this.chinese = chinese;
            this.explanation = explanation;
            this.audioUrl = audioUrl;
        }

        public String getEnglish() {
            return english;
        }

        public String getChinese() {
            return chinese;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }

    private void startAudioAnimation(ImageView img) {
        // Expects the ripple drawable set just before to be an AnimationDrawable; the cast fails
        // otherwise.
        AnimationDrawable ad = (AnimationDrawable) img.getDrawable();
        ad.start();
    }

    /**
     * 停止帧动画
     */
    private void stopAudioAnimation(ImageView img) {
        // Skips any drawable that is not an AnimationDrawable, such as the static icon.
        // selectDrawable(0) rewinds the animation to its first frame.
        if (img.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) img.getDrawable();
            ad.stop();
            ad.selectDrawable(0);
        }
    }
}
