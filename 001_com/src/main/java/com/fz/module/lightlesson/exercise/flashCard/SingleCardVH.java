/*
 * Binds one flash-card item to its views and plays or stops the speaker-icon frame animation.
 * initView finds the views, sizes the card to the screen width and records the inflated height.
 * bindVocabulary picks the card's picture and layout from the item's type. Type 99 shows fixed
 * artwork, type 2 shows text and a taller card, and any other type shows only the picture at the
 * recorded height. The voice-animation methods log the bound item's text, so they need a prior
 * bindVocabulary call.
 */
package com.fz.module.lightlesson.exercise.flashCard;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SingleCardVH extends BaseViewHolder {
    private ImageView cardImage;
    private TextView contentText;
    private ImageView playImage;
    private TextView translationText;
    private LinearLayout cardLayout;
    /**
     * The card's height as inflated, given back to cards that are not type 2.
     */
    private int cardHeight;
    /**
     * The item last bound. The voice-animation methods read its text for logging, so they fail
     * with a null pointer if called before any bind.
     */
    private ExerciseDataEntity.VocabulariesEntity vocabulary;

    private void updateCardSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardLayout.getLayoutParams();
        // Same width rule as in initView(): screen width less 15dp on each side.
        // Height is fixed, so only vocabulary cards get this size.
        int width = FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 15) * 2;
        int height = FZUtils.dp2px(context, 430);
        layoutParams.width = width;
        layoutParams.height = height;
        cardLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object t, int position) {
        // The cast means any item that is not a VocabulariesEntity throws ClassCastException here.
        bindVocabulary((ExerciseDataEntity.VocabulariesEntity) t, position);
    }

    @Override
    public void initView(View rootView) {
        cardImage = rootView.findViewById(R.id.card_img);
        contentText = rootView.findViewById(R.id.tv_content);
        playImage = rootView.findViewById(R.id.iv_img_play);
        translationText = rootView.findViewById(R.id.tv_transform);
        cardLayout = rootView.findViewById(R.id.card_view);
        // Screen width less 30dp in all. For example, at density 3 on a 1080px-wide screen, 15dp
        // is 45px, so the width is 1080 - 90 = 990px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardLayout.getLayoutParams();
        int width = FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 15) * 2;
        layoutParams.width = width;
        // Read here, before any bind can change it, so it holds the height from the layout file,
        // which the non-type-2 branch later restores.
        cardHeight = layoutParams.height;
        cardLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_single_card;
    }

    /**
     * Setting the ripple resource puts in the drawable that startFrameAnimation casts to
     * AnimationDrawable, so that resource must inflate to a frame animation.
     */
    public void startVoiceAnimation() {
        FZLogger.error("aaa", "start--->" + vocabulary.text);
        if (playImage != null) {
            playImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
            startFrameAnimation(playImage);
        }
    }

    public void stopVoiceAnimation() {
        FZLogger.error("aaa", "stop--->" + vocabulary.text);
        if (playImage != null) {
            // Sets the resource again and then stops and rewinds whatever AnimationDrawable the
            // image holds.
            playImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
            stopFrameAnimation(playImage);
        }
    }

    /**
     * Holders are recycled. Every branch below sets each background, visibility and the card
     * height, so nothing from a previous item carries over.
     */
    public void bindVocabulary(ExerciseDataEntity.VocabulariesEntity vocabulary, int position) {
        this.vocabulary = vocabulary;
        // 99: 首张卡片
        if (vocabulary.type == 99) {
            // The first card shows only this fixed artwork. Text, translation and play icon are
            // hidden by the type check below. A pending load of an earlier card is cancelled and
            // its picture cleared.
            ImageLoader.getInstance().clear(cardImage);
            cardImage.setImageDrawable(null);
            cardImage.setBackgroundResource(R.drawable.ic_light_lesson_flash_first_card);
        } else {
            // A transparent background removes the first-card artwork that a recycled holder may
            // still carry.
            cardImage.setBackgroundResource(R.color.transparent);
            // The same corner drawable serves as the placeholder while loading and on failure. The
            // loaded picture is fitted inside the view and rounded to 5dp.
            ImageLoader.getInstance().load(cardImage, new LoaderOptions()
                    .placeholder(R.drawable.module_lightlesson_bg_corner_5_c7)
                    .error(R.drawable.module_lightlesson_bg_corner_5_c7)
                    .url(vocabulary.pic)
                    .transformations(LoaderOptions.Transformation.CENTER_INSIDE, LoaderOptions.Transformation.ROUND)
                    .roundRadius(FZUtils.dp2px(context, 5)));
        }
        contentText.setText(vocabulary.text);
        translationText.setText(vocabulary.translation);
        // Only type 2 shows word, translation and play icon, and only it gets the 430dp height
        // from updateCardSize.
        if (vocabulary.type == 2) {
            updateCardSize();
            playImage.setVisibility(View.VISIBLE);
            translationText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
        } else {
            // Puts back the inflated height, so a holder that last showed a 430dp type-2 card
            // shrinks again.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardLayout.getLayoutParams();
            layoutParams.height = cardHeight;
            cardLayout.setLayoutParams(layoutParams);
            playImage.setVisibility(View.GONE);
            translationText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
        }
    }

    private void stopFrameAnimation(ImageView target) {
        if (target.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) target.getDrawable();
            drawable.stop();
            // Going back to frame 0 after stopping leaves the icon in its resting frame rather
            // than wherever the animation stopped.
            drawable.selectDrawable(0);
        }
    }

    private void startFrameAnimation(ImageView target) {
        // Unchecked cast: a drawable that is not an AnimationDrawable throws ClassCastException
        // here.
        AnimationDrawable drawable = (AnimationDrawable) target.getDrawable();
        drawable.start();
    }
}
