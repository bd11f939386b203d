/*
 * Declares the binding contract for a medal item: two public view references, the user medal and
 * the image loader options as protected variables for a subclass to bind, and static helpers that
 * attach a binding to an existing view.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.bean.FZMedalWallBean;

public abstract class FzHasbeenMedalVhBinding extends ViewDataBinding {
    /** Robust hot-fix redirect. */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final and set once by the constructor; the subclass reads them in executeBindings.
     */
    public final android.widget.ImageView medalImage;
    public final android.widget.TextView timeLimitText;
    protected FZMedalWallBean.UserMedalsBean mUserMedal;
    protected LoaderOptions mLoaderOptions;

    public FzHasbeenMedalVhBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView medalImage
        , android.widget.TextView timeLimitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medalImage = medalImage;
        this.timeLimitText = timeLimitText;
    }
    public abstract void setUserMedal(FZMedalWallBean.UserMedalsBean UserMedal);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    @Deprecated
    public static FzHasbeenMedalVhBinding bindWithComponent(View view, Object component) {
        // Casts whatever bind returns for the given component, view and layout resource id; a
        // non-null binding of another type makes the cast throw ClassCastException.
        return (FzHasbeenMedalVhBinding)bind(component, view, 2131493455);
    }

    public static FzHasbeenMedalVhBinding bindDefault(View view) {
        // Offers the call to the Robust patch first and returns its result if the patch handles
        // it; otherwise binds with the default DataBindingComponent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 20919, new Class[]{View.class}, FzHasbeenMedalVhBinding.class);
        if (result.isSupported) {
            return (FzHasbeenMedalVhBinding) result.result;
        }
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
