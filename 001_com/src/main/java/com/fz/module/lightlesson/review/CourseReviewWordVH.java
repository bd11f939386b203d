/*
 * Binds one review vocabulary item into a list row: the word, its translation, a rounded picture
 * and an audio icon that is shown only when the item has audio. A tap anywhere on the row toggles
 * that audio through the AudioPlayerHelper passed to the constructor. initView registers one
 * listener per holder. Because holders are rebound to other items, that listener compares each
 * reported source with the vocabulary bound at that moment, then swaps the icon between an
 * animated ripple and a static image.
 */
package com.fz.module.lightlesson.review;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CourseReviewWordVH extends BaseViewHolder implements View.OnClickListener {
    private AudioPlayerHelper audioPlayer;
    private CourseReviewEntity.VocabulariesEntity vocabulary;
    private TextView wordText;
    private TextView transformText;
    private ImageView pictureView;
    private ImageView audioView;

    /**
     * The helper comes from outside, so several holders can register on one helper, and each
     * holder hears every state change it reports.
     */
    public CourseReviewWordVH(AudioPlayerHelper audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_review_word;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on itemView trigger audio, and itemView is the view that gets this listener in
        // bindVocabulary.
        if(v == itemView) {
            // switchAudio toggles: a second tap on the playing item stops it, and a tap on another
            // item stops the old audio and starts this one.
            audioPlayer.switchAudio(vocabulary.getAudio());
        }
    }

    @Override
    public void bindData(Object item, int position) {
        bindVocabulary((CourseReviewEntity.VocabulariesEntity) item, position);
    }

    @Override
    public void initView(View itemView) {
        wordText = itemView.findViewById(R.id.tv_word);
        transformText = itemView.findViewById(R.id.tv_transform);
        pictureView = itemView.findViewById(R.id.img_picture_word);
        audioView = itemView.findViewById(R.id.img_audio);
        // Registered once per holder rather than once per bind, so rebinding does not pile up
        // listeners; the helper keeps it until removeListener or release.
        audioPlayer.addListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onStateChanged(String source, int state) {
                // vocabulary is the current binding, so events for an item this recycled row used
                // to show are ignored.
                if(source.equals(vocabulary.getAudio())) {
                    // 1: playback started, 4: playback stopped
                    switch (state) {
                        case 1:
                            // The animated drawable has to be set first, because startAnimation
                            // casts whatever drawable is current to AnimationDrawable.
                            audioView.setImageResource(R.drawable.module_lightlesson_ripple_audio_green_big);
                            startAnimation(audioView);
                            break;
                        case 4:
                            // Rewinds to the first frame before the static icon replaces the
                            // drawable.
                            stopAnimation(audioView);
                            audioView.setImageResource(R.mipmap.ic_light_lesson_voice_green_big_1);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onProgress(String source, int currentPosition, int duration) {

            }
        });
    }

    public void bindVocabulary(CourseReviewEntity.VocabulariesEntity vocabulary, int position) {
        this.vocabulary = vocabulary;
        wordText.setText(vocabulary.getKeyVocabulary());
        transformText.setText(vocabulary.getTranslation2());

        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // Placeholder and error use the same rounded background, so a missing or failed picture
        // looks like an empty card; center crop runs before rounding with an 8 dp radius.
        options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_8_c7);
        options.setErrorResId(R.drawable.module_lightlesson_bg_corner_8_c7);
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dpToPx(context, 8));
        options.setUrl(vocabulary.getPic2());
        loader.load(pictureView, options);

        // The audio icon is hidden when there is no audio, but a click on itemView still reaches
        // switchAudio, which only logs an empty source.
        audioView.setVisibility(FZUtils.isNullOrEmpty(vocabulary.getAudio()) ? View.GONE : View.VISIBLE);
        // The same holder instance is set on every bind, so onClick reads whichever vocabulary is
        // bound at click time.
        itemView.setOnClickListener(this);
    }

    private void stopAnimation(ImageView imageView) {
        // The helper can report 4 without a prior 1, for example when stop() runs while nothing
        // plays, so the icon may still be the static image here.
        if(imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    private void startAnimation(ImageView imageView) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }
}
