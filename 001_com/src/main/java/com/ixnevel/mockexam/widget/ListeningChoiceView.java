/*
 * Builds a question view in code: a title text above a RadioGroup, which bind refills on every
 * call. Both public setters go through bind and differ only in whether option pictures are added.
 * Each call clears the earlier options first, so one view can be reused for another question.
 */
package com.ixnevel.mockexam.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnevel.corelib.utils.ImageLoaderUtils;
import com.ixnevel.mockexam.entity.choice.ChoiceEntity;
import com.ixnevel.mockexam.entity.choice.ChoiceItemEntity;

/**
 * Shows a choice question: its title and one radio button per option. setChoices also shows each
 * option's picture; setPlainChoices shows the text only.
 */
public class ListeningChoiceView extends LinearLayout {

    private final TextView titleView;
    private final RadioGroup optionsGroup;

    /**
     * The title is added before the group, so the title always sits above the options.
     */
    public ListeningChoiceView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        optionsGroup = new RadioGroup(context);
        addView(optionsGroup);
    }

    public void setChoices(ChoiceEntity choice) {
        bind(choice, true);
    }

    public void setPlainChoices(ChoiceEntity choice) {
        bind(choice, false);
    }

    private void bind(ChoiceEntity choice, boolean withPictures) {
        // Title and option texts are read as HTML. A null or empty title hides the title row
        // instead of leaving a blank gap.
        titleView.setText(TextUtils.isEmpty(choice.title) ? "" : Html.fromHtml(choice.title));
        titleView.setVisibility(TextUtils.isEmpty(choice.title) ? GONE : VISIBLE);
        // Clearing comes before the null check, so a question without options shows no leftover
        // options from the previous bind.
        optionsGroup.removeAllViews();
        if (choice.choiceItems == null) {
            return;
        }
        for (ChoiceItemEntity item : choice.choiceItems) {
            RadioButton option = new RadioButton(getContext());
            option.setText(TextUtils.isEmpty(item.name) ? "" : Html.fromHtml(item.name));
            optionsGroup.addView(option);
            // A picture goes into the RadioGroup right after its own radio button, so the group
            // holds buttons and pictures interleaved. An option without a pic url adds nothing
            // extra.
            if (withPictures && !TextUtils.isEmpty(item.pic)) {
                SimpleDraweeView picView = new SimpleDraweeView(getContext());
                optionsGroup.addView(picView, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoaderUtils.loadImage(picView, item.pic);
            }
        }
    }
}
