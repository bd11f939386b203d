/*
 * Reuses the text option holder for sentences and only restyles its text view after the base
 * setup. It applies a fixed colour and a text size of 11, which setTextSize reads as sp.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.graphics.Color;
import android.view.View;

import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;

public class PickSentenceOptionVH<D extends PickData.Item> extends PickTextOptionVH<D> {

    PickSentenceOptionVH(int correctIndex) {
        super(correctIndex);
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        mTvText.setTextColor(Color.parseColor("#FF26A0DF"));
        mTvText.setTextSize(11);
    }
}
