/*
 * Binds the time row, three rank buttons and the no-data view of an IShowTopRankFragment, and
 * nulls them on unbind. The constructor needs a view that contains all five ids. unbind() can run
 * once, and after it the fragment's fields are null.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import com.prilavex.peiyin.R;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IShowTopRankFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IShowTopRankFragment target;

    public IShowTopRankFragment_ViewBinding(IShowTopRankFragment target, View source) {
        super();
        this.target = target;
        // mLlTime and vHasNoData are fetched as plain Views with no type check, so a view of any
        // type with these ids satisfies the binding.
        target.mLlTime = Utils.findRequiredView(source, 2131298892, "field \'mLlTime\'");
        target.mNowHotRankBtn = Utils.findRequiredViewAsType(source, 2131299422, "field \'mNowHotRankBtn\'", Button.class);
        target.mWeekHotRankBtn = Utils.findRequiredViewAsType(source, 2131302946, "field \'mWeekHotRankBtn\'",
                Button.class);
        target.vHasNoData = Utils.findRequiredView(source, 2131297250, "field \'vHasNoData\'");
        // This id comes from the generated R class, and its name differs from the field name,
        // which matters when searching the layout for this button.
        target.mNationalHotRankBtn = Utils.findRequiredViewAsType(source, R.id.accumulateHotRank, "field \'mNationalHotRankBtn\'", Button.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24796, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IShowTopRankFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mLlTime = null;
        target.mNowHotRankBtn = null;
        target.mWeekHotRankBtn = null;
        target.vHasNoData = null;
        target.mNationalHotRankBtn = null;
    }
}
