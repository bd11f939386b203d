/*
 * Abstract data-binding class for the module_customlearn_item_learning_video layout. It exposes
 * the cover image and title text view as final fields and holds LearningVideo and LoaderOptions
 * variables behind abstract setters for a concrete subclass to implement. The static bind methods
 * attach the binding to an already inflated view, and the one-argument form delegates with the
 * default DataBindingComponent.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnhome.LearningVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemLearningVideoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivCover;

    protected LearningVideo learningVideo;

    protected LoaderOptions loaderOptions;

    public final TextView tvTitle;

    public ModuleCustomlearnItemLearningVideoBinding(Object obj, View view, int i, ImageView ivCover, TextView tvTitle) {
        super(obj, view, i);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    public abstract void setLearningVideo(LearningVideo learningVideo);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    @Deprecated
    public static ModuleCustomlearnItemLearningVideoBinding bind(View view, Object obj) {
        // The layout id tells the data binding library which binding class to create for this
        // view.
        return (ModuleCustomlearnItemLearningVideoBinding) bind(obj, view, (int) R.layout.module_customlearn_item_learning_video);
    }

    public static ModuleCustomlearnItemLearningVideoBinding bind(View view) {
        // An installed Robust patch that supports this static call supplies the result, skipping
        // the default bind.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3118, new Class[]{View.class}, ModuleCustomlearnItemLearningVideoBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemLearningVideoBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
