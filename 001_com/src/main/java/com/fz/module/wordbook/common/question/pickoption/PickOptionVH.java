/*
 * Abstract view holder that maps an option's state to one of three looks. STATE_CORRECT calls
 * showCorrect, STATE_WRONG calls showWrong, and any other value, including the default 0, calls
 * showDefault. Subclasses draw each look and call super.bindData before binding their own content.
 */
package com.fz.module.wordbook.common.question.pickoption;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class PickOptionVH<D extends PickOption> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int STATE_CORRECT = 1;
    public static final int STATE_WRONG = 2;

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 17161, new Class[]{PickOption.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Although default is written first, the switch still matches the two named cases before
        // falling to it.
        switch (data.getState()) {
            default:
                showDefault();
                break;
            case STATE_CORRECT:
                showCorrect();
                break;
            case STATE_WRONG:
                showWrong();
                break;
        }
    }

    public abstract void showDefault();

    public abstract void showCorrect();

    public abstract void showWrong();
}
