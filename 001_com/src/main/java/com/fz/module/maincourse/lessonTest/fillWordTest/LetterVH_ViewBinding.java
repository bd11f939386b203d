/*
 * Fills the letter text view and the line view of LetterVH from the item view by id, and clears
 * them on unbind. The line is looked up as a plain View with no type check, while the letter must
 * be a TextView. Either missing id throws during construction.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LetterVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    private LetterVH target;

    public LetterVH_ViewBinding(LetterVH target, View source) {
        this.target = target;

        target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LetterVH target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLetter = null;
        target.mViewLine = null;
    }
}
