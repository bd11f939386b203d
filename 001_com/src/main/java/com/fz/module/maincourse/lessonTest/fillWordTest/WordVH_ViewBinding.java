/*
 * Fills the word text view and the line view of WordVH from the item view by id, and clears them
 * on unbind. The line is looked up as a plain View with no type check, while the word must be a
 * TextView. Either missing id throws during construction.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    private WordVH target;

    public WordVH_ViewBinding(WordVH target, View source) {
        this.target = target;

        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WordVH target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWord = null;
        target.mViewLine = null;
    }
}
