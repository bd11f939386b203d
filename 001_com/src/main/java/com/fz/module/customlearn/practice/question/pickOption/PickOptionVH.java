/*
 * Base holder for option rows that turns an option's state into a look: bind calls showSelected
 * for state 1, showWrong for state 2 and showNormal for any other value, including the default 0.
 * Subclasses supply the three looks, and the checked flag is not read here.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class PickOptionVH<D extends PickOption> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 3596, new Class[]{PickOption.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int state = data.getState();
        switch (state) {
            case 1:
                showSelected();
                break;

            case 2:
                showWrong();
                break;

            default:
                showNormal();
                break;
        }
    }

    public abstract void showNormal();

    public abstract void showSelected();

    public abstract void showWrong();

}
