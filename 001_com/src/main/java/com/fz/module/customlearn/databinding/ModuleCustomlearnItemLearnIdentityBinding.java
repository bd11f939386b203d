/*
 * Abstract data-binding class for the module_customlearn_item_learn_identity layout, exposing its
 * image view and title text view. It holds two variables, a LearnIdentity and LoaderOptions, whose
 * abstract setters the concrete subclass implements to load the picture and title. The bind
 * methods attach the binding to an inflated view, and the one-argument form uses the default
 * DataBindingComponent.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnroute.LearnIdentity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemLearnIdentityBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imageView;

    protected LearnIdentity learnIdentity;

    /**
     * Image loading options passed along with the picture URL when the image is bound; protected
     * so the implementing subclass can read them.
     */
    protected LoaderOptions loaderOptions;

    public final TextView tvTitle;

    public ModuleCustomlearnItemLearnIdentityBinding(Object obj, View view, int i, ImageView imageView, TextView tvTitle) {
        super(obj, view, i);
        this.imageView = imageView;
        this.tvTitle = tvTitle;
    }

    public abstract void setLearnIdentity(LearnIdentity learnIdentity);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    @Deprecated
    public static ModuleCustomlearnItemLearnIdentityBinding bind(View view, Object obj) {
        return (ModuleCustomlearnItemLearnIdentityBinding) bind(obj, view, (int) R.layout.module_customlearn_item_learn_identity);
    }

    public static ModuleCustomlearnItemLearnIdentityBinding bind(View view) {
        // An installed Robust patch that supports this static call supplies the binding instead of
        // the default path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3102, new Class[]{View.class}, ModuleCustomlearnItemLearnIdentityBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemLearnIdentityBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
