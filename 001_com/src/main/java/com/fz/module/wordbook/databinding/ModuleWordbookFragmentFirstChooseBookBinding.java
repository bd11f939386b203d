/*
 * Declares the binding for the first book choice layout: an image, a scroll view, a root
 * constraint layout and seven text views for title, subtitle, book and word counts, level,
 * description and an action. bind(View) offers the call to PatchProxy first and otherwise binds an
 * existing view with the default data binding component. A click listener, a HomeData and
 * LoaderOptions are held for a subclass whose abstract setters fill them.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.home.HomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentFirstChooseBookBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imageView;


    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;

    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvBookCount;
    public final TextView tvWordCount;
    public final TextView tvLevel;
    public final TextView tvDescription;
    public final TextView tvAction;


    /**
     * Held for the subclass, which fills it through setClickListener.
     */
    protected View.OnClickListener clickListener;
    protected HomeData homeData;
    /**
     * Held next to homeData; the subclass fills it through setLoaderOptions.
     */
    protected LoaderOptions loaderOptions;

    /**
     * Only the listed views are kept: both Space views, the third, fourth and sixth TextViews and
     * the two trailing Views are received without being stored in any field.
     */
    public ModuleWordbookFragmentFirstChooseBookBinding(Object obj, View view, int i, ImageView imageView2, ConstraintLayout constraintLayout, Space space, Space space2, ScrollView scrollView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2, View view3) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.rootLayout = constraintLayout;
        this.scrollView = scrollView2;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.tvBookCount = textView5;
        this.tvWordCount = textView7;
        this.tvLevel = textView8;
        this.tvDescription = textView9;
        this.tvAction = textView10;
    }

    public static ModuleWordbookFragmentFirstChooseBookBinding bind(View view) {
        // A supported proxy result is returned directly and no binding is created.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17461, new Class[]{View.class}, ModuleWordbookFragmentFirstChooseBookBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentFirstChooseBookBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleWordbookFragmentFirstChooseBookBinding bind(View view, Object component) {
        // Binds the view as the module_wordbook_fragment_first_choose_book layout with the given
        // component; the one-argument overload passes the default component.
        return (ModuleWordbookFragmentFirstChooseBookBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_first_choose_book);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    /**
     * Implementations store the data and request a rebind so the text and image views show it.
     */
    public abstract void setHomeData(HomeData homeData);
}
