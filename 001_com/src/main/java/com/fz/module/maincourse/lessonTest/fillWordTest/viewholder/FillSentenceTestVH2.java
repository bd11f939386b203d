/*
 * Sentence-style blank test whose underlines have a 40 dp content width, 6 dp horizontal padding
 * and a 4 dp gap below the text.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillSentenceTest;

public class FillSentenceTestVH2<D extends FillSentenceTest> extends BaseFillTestVH {
    public FillSentenceTestVH2(TestListener listener) {
        super(listener);
    }

    @Override
    public int getLineOffset() {
        return FZUtils.dpToPx(context, 40);
    }

    @Override
    public int getLineHeight() {
        return FZUtils.dpToPx(context, 6);
    }

    @Override
    public int getLineGap() {
        return FZUtils.dpToPx(context, 4);
    }
}
