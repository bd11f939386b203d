/*
 * Binds word cards for TouchCardView, and setData copies the list and appends a null that binds as
 * an invisible end card. Binding fills in the picture, the word and the joined translation, then
 * turns the card to its front. A tap flips the card in two 150 ms halves, and the flipping flag
 * blocks further flips and, through canSelect, card switching until the second half ends.
 * onItemMoved turns a card that moves away back to its front.
 */
package com.sylanix.library.mvp.wordcard.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.library.R;
import com.sylanix.library.mvp.wordcard.customview.TouchCardView;
import com.sylanix.library.mvp.wordcard.data.WordCardData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Word cards for TouchCardView: the front shows the picture and the word, a tap turns the card to
 * its translation. A trailing null item is the end card after the last word.
 */
public class WordCardAdapter extends TouchCardView.CardAdapter<WordCardData> {
    /**
     * True from the start of a flip to the end of its second half; one flag for the adapter, so
     * only one card turns at a time.
     */
    private boolean flipping;

    public WordCardAdapter() {
        super(R.layout.abc_reading_item_card_word, null);
    }

    public void setData(List<WordCardData> cards) {
        // Copies the list, so adding the end marker leaves the caller's list unchanged.
        List<WordCardData> list = new ArrayList<>(cards);
        // The trailing null that onBindCard draws as the end card.
        list.add(null);
        setItems(list);
    }

    @Override
    protected void onBindCard(TouchCardView.CardHolder holder, WordCardData item) {
        View cardLayout = holder.findViewById(R.id.card_layout);
        if (item == null) {
            // INVISIBLE keeps the card's space while showing nothing.
            cardLayout.setVisibility(View.INVISIBLE);
            return;
        }
        cardLayout.setVisibility(View.VISIBLE);
        ImageView picture = holder.findViewById(R.id.card_img);
        if (!TextUtils.isEmpty(item.pic_path)) {
            ImageLoader2.getInstance().loadLocalImage(Uri.fromFile(new File(item.pic_path)), R.mipmap.abc_reading_default_image, picture);
        } else {
            picture.setImageResource(R.mipmap.abc_reading_default_image);
        }
        ((TextView) holder.findViewById(R.id.card_name)).setText(item.name);
        StringBuilder translate = new StringBuilder();
        if (item.translate != null) {
            for (WordCardData.TranslateBean bean : item.translate) {
                // Entries go on separate lines as part, a space, then the means joined with a
                // full-width semicolon; part "n." with means ["cat", "kitten"] gives "n.
                // cat；kitten".
                if (translate.length() > 0) translate.append('\n');
                translate.append(bean.part).append(' ');
                if (bean.means != null) translate.append(TextUtils.join("；", bean.means));
            }
        }
        ((TextView) holder.findViewById(R.id.tv_translate)).setText(translate);
        // A reused view may still show the back of an earlier card, so the front is restored.
        showFront(holder.getView());
    }

    /**
     * A card that moves away is turned back to its front.
     */
    public void onItemMoved(TouchCardView.CardHolder holder, int position) {
        if (getItem(position) != null) {
            showFront(holder.getView());
        }
    }

    /**
     * Turns the tapped word card between its front and its translation.
     */
    public void onItemClicked(final View itemView, int position) {
        // Taps on the end card or during a flip are ignored.
        if (getItem(position) == null || flipping) {
            return;
        }
        final View translateView = itemView.findViewById(R.id.translate_view);
        // The side to show is chosen from the current visibility before the turn starts.
        final boolean toTranslate = translateView.getVisibility() != View.VISIBLE;
        flipping = true;
        // The first half turns the card edge-on at 90°, where the face swap cannot be seen.
        itemView.animate().rotationY(90).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Swaps the faces at the midpoint; the picture hides while the translation shows.
                translateView.setVisibility(toTranslate ? View.VISIBLE : View.GONE);
                itemView.findViewById(R.id.card_img).setVisibility(toTranslate ? View.GONE : View.VISIBLE);
                // Starting the second half at -90 lets the card keep turning the same way back to
                // flat.
                itemView.setRotationY(-90);
                itemView.animate().rotationY(0).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Flips and card switching are allowed again only here.
                        flipping = false;
                    }
                }).start();
            }
        }).start();
    }

    /**
     * No card is switched while one is being turned over.
     */
    public boolean canSelect() {
        return !flipping;
    }

    private void showFront(View itemView) {
        // Also clears any rotation left over from a flip cut short.
        itemView.setRotationY(0);
        itemView.findViewById(R.id.translate_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.card_img).setVisibility(View.VISIBLE);
    }
}
