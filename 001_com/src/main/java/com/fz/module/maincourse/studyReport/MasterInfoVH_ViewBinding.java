/*
 * Connects MasterInfoVH's four TextView fields to views in a row and later lets go of them. The
 * constructor looks up each one by id in the source view. unbind drops the references and can run
 * only once per binding.
 */
package com.fz.module.maincourse.studyReport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MasterInfoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MasterInfoVH target;

    public MasterInfoVH_ViewBinding(MasterInfoVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and
        // the field name goes into the error message.
        target.mTvMasterTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_title, "field 'mTvMasterTitle'", TextView.class);
        target.mTvMasterCount = Utils.findRequiredViewAsType(source, R.id.tv_master_count, "field 'mTvMasterCount'", TextView.class);
        target.mTvLearnedCount = Utils.findRequiredViewAsType(source, R.id.tv_learned_count, "field 'mTvLearnedCount'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MasterInfoVH target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the row's views while the holder object itself may live on.
        target.mTvMasterTitle = null;
        target.mTvMasterCount = null;
        target.mTvLearnedCount = null;
        target.mTvTotal = null;
    }
}
