/*
 * Puts the four views of one package cell into the PackageVH fields, looking each up by id in the
 * source view, and clears those fields again in unbind. ButterKnife's Utils throws if a required
 * view is missing or has the wrong type, so the item layout must contain all four ids. The binding
 * holds the holder in target until unbind runs. unbind may succeed only once.
 */
package com.fz.module.maincourse.introduce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCoursePackageDialog$PackageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainCoursePackageDialog.PackageVH target;

    @UiThread
    public MainCoursePackageDialog$PackageVH_ViewBinding(MainCoursePackageDialog.PackageVH target, View source) {
        this.target = target;

        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports this call as supported, unbind returns here, and neither target
        // nor the holder's fields are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCoursePackageDialog.PackageVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any second unbind hit the exception
        // above instead of clearing twice.
        this.target = null;

        target.mTvDay = null;
        target.mTvVipPrice = null;
        target.mTvOriginalPrice = null;
        target.mViewSelected = null;
    }
}
