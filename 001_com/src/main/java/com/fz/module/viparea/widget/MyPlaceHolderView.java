/*
 * Provides a placeholder view that carries this module's empty and error images, with helpers that
 * put it into a parent layout at most once. attachToView and addToGroup both go through
 * containsView, which scans the parent's direct children for the placeholder's view before adding
 * it. Repeated attach calls to the same parent therefore add no duplicates.
 */
package com.fz.module.viparea.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyPlaceHolderView(Context context) {
        super(context);
        setEmptyImage(R.drawable.module_viparea_ic_placeholder_empty);
        setErrorImage(R.drawable.module_viparea_ic_placeholder_error);
    }

    /**
     * Compares by identity against direct children only. A placeholder nested deeper inside the
     * group is not found, so it would be added again.
     */
    private boolean containsView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 16904, new Class[]{ViewGroup.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) == getView()) {
                return true;
            }
        }
        return false;
    }

    public void attachToView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16901, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A view that is not a ViewGroup cannot hold children, so for such a view the call does
        // nothing.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            addToGroup(viewGroup);
        }
    }

    public void setPlaceholderText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16905, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty string keeps the error text set earlier, but the error state is shown in
        // every case.
        if (!TextUtils.isEmpty(str)) {
            setErrorText(str);
        }
        showError();
    }

    public void addToGroup(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 16902, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!containsView(viewGroup)) {
            viewGroup.addView(getView());
        }
    }
}
