/*
 * Shows one review sentence in a list row, with its English text, translation and an audio icon,
 * and plays the audio on tap. The AudioPlayerHelper is passed in and can be shared by many
 * holders. Each holder adds a state listener in initView and compares the reported URL with its
 * bound sentence, so only the matching row animates. bindSentence must run before the click or
 * state callbacks read sentence.
 */
package com.fz.module.lightlesson.review;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CourseReviewSentenceVH extends BaseViewHolder implements View.OnClickListener {
    private TextView englishView;
    private TextView chineseView;
    private ImageView audioView;
    private View lineView;

    /**
     * Set on each bind and read by both the click handler and the player listener, so a recycled
     * holder follows its latest sentence.
     */
    private CourseReviewEntity.SentencesEntity sentence;
    private AudioPlayerHelper audioPlayer;

    public CourseReviewSentenceVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
        // Fills mTrackService through ARouter injection.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_review_sentence;
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the row root switches audio, passing this sentence's URL to the player.
        if (v == itemView) {
            audioPlayer.switchAudio(sentence.getAudio());
        }
        // Every click routed here is reported to the Sensors Data helper, whether or not audio was
        // switched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void initView(View view) {
        englishView = view.findViewById(R.id.tv_sentence_english);
        audioView = view.findViewById(R.id.img_audio);
        chineseView = view.findViewById(R.id.tv_sentence_chinese);
        lineView = view.findViewById(R.id.view_line);

        // One listener per holder; the player calls all of them for every audio, so each must
        // filter by URL.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onProgress(String audioUrl, int progress, int max) {

            }

            @Override
            public void onStateChanged(String audioUrl, int state) {
                // Compares against the current bound sentence, so after rebinding, state changes
                // for the old audio are ignored.
                if (audioUrl.equals(sentence.getAudio())) {
                    // 1 starts the playing animation, 4 stops it
                    switch (state) {
                        case 1:
                            // The ripple drawable is set first because startAnimation expects the
                            // current drawable to be an AnimationDrawable.
                            audioView.setImageResource(R.drawable.module_lightlesson_ripple_audio_green_big);
                            startAnimation(audioView);
                            break;

                        case 4:
                            stopAnimation(audioView);
                            // After the animation has stopped, the static voice icon replaces the
                            // ripple.
                            audioView.setImageResource(R.mipmap.ic_light_lesson_voice_green_big_1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void bindData(Object bean, int position) {
        bindSentence((CourseReviewEntity.SentencesEntity)bean, position);
    }

    public void bindSentence(CourseReviewEntity.SentencesEntity sentence, int position) {
        this.sentence = sentence;
        englishView.setText(sentence.getKeySentence());
        chineseView.setText(sentence.getTranslation());
        // The icon is hidden when the audio is null or empty, but the row still keeps its click
        // listener.
        audioView.setVisibility(FZUtils.isNullOrEmpty(sentence.getAudio()) ? View.GONE : View.VISIBLE);
        // The first row draws no divider line; every later row does.
        lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Set again on each bind; it is the same listener object, so repeating it is harmless.
        itemView.setOnClickListener(this);
    }

    /**
     * Does nothing if the drawable is not an AnimationDrawable, for example when the static icon
     * is already showing.
     */
    private void stopAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) imageView.getDrawable());
            animationDrawable.stop();
            // Rewinds to the first frame so that a stopped ripple rests on its initial image.
            animationDrawable.selectDrawable(0);
        }
    }

    private void startAnimation(ImageView imageView) {
        // Unchecked cast: throws ClassCastException unless an animation drawable was set just
        // before, as the state 1 branch does.
        AnimationDrawable animationDrawable = ((AnimationDrawable) imageView.getDrawable());
        animationDrawable.start();
    }


    /**
     * Package-visible so that the injector can set it from the "/serviceTrack/track" route.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
}
