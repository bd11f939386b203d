/*
 * Abstract data-binding base for the learning album list layout, holding typed references to four
 * of its views and the click-listener variable. Subclasses accept the click listener and view
 * model and apply them to the views. The static inflate methods create the layout and return the
 * matching subclass through the data-binding library.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learningCourses.albumList.AlbumListModel;

public abstract class ActivityLearingAblumListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public final com.google.android.material.tabs.TabLayout tabLayout;


    public final androidx.viewpager.widget.ViewPager viewPager;


    /**
     * Holds the value last passed to setClickListener; the subclass reads it when it binds.
     */
    protected android.view.View.OnClickListener clickListener;

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register.
     */
    public ActivityLearingAblumListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView back
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
            , androidx.constraintlayout.widget.Guideline guidebar
            , com.google.android.material.tabs.TabLayout tabLayout
            , android.widget.TextView tvTitle
            , android.view.View view7
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.constraintRoot = constraintRoot;

        this.tabLayout = tabLayout;


        this.viewPager = viewPager;

    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setViewModel(AlbumListModel viewModel);

    public static ActivityLearingAblumListBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19127, new Class[]{LayoutInflater.class}, ActivityLearingAblumListBinding.class);
        if (result.isSupported) {
            return (ActivityLearingAblumListBinding) result.result;
        }
        // Passes the default binding component set on DataBindingUtil to the two-argument
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLearingAblumListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy; the cast relies on the library mapping this layout to this binding type.
        return (ActivityLearingAblumListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_learing_ablum_list, null, false, component);
    }

}
