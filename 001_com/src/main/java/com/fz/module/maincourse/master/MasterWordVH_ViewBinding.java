/*
 * Looks up the four row views under the given root and assigns them to the holder's fields. unbind
 * later clears them so the holder no longer references those views.
 */
package com.fz.module.maincourse.master;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MasterWordVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MasterWordVH target;

    public MasterWordVH_ViewBinding(MasterWordVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or, for typed lookups, if the view has the wrong
        // class. The quoted field name is used in that error message.
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MasterWordVH target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvWord = null;
        target.mViewLine = null;
        target.mTvPhonetic = null;
        target.mTvTranslate = null;
    }
}
