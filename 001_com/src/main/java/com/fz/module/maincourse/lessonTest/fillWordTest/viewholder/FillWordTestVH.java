/*
 * Word-style blank test whose underlines have a 19 dp content width, with no horizontal padding
 * and no gap below the text.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillWordTest;

public class FillWordTestVH<D extends FillWordTest> extends BaseFillTestVH<D> {
    public FillWordTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public int getLineOffset() {
        return FZUtils.dpToPx(context, 19);
    }

    @Override
    public int getLineHeight() {
        return 0;
    }

    @Override
    public int getLineGap() {
        return 0;
    }
}
