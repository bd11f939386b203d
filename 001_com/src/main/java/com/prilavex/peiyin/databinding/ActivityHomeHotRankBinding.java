/*
 * Declares the binding surface of the hot rank layout: public final references to its views, plus
 * four nullable bindable variables (view model, click listener, title, description). A subclass
 * implements the setters for those variables to record changes and trigger a rebind. The static
 * inflate methods build an instance from R.layout.activity_home_hot_rank through the data binding
 * runtime. The one-argument form first lets a hot patch supply the result.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hotRank.HotRankViewModel;

public abstract class ActivityHomeHotRankBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These variables are protected so the generated subclass can read them when it applies
     * bindings; each stays null until its setter runs.
     */
    @Nullable
    protected HotRankViewModel viewModel;
    @Nullable
    protected View.OnClickListener clickListener;
    @Nullable
    protected String title;
    @Nullable
    protected String description;
    @NonNull
    public final ShadowRelativeLayout shadowLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View clickArea;
    @NonNull
    public final ViewPager2 viewPager;

    public abstract void setDescription(@Nullable String str);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTitle(@Nullable String str);

    public abstract void setViewModel(@Nullable HotRankViewModel hotRankViewModel);

    /**
     * Receives views that the subclass has already located and stores them as fields.
     * localFieldCount tells the runtime how many observed-field slots to allocate.
     */
    public ActivityHomeHotRankBinding(Object bindingComponent, View root, int localFieldCount, ShadowRelativeLayout shadowLayout, Group group, ImageView extraImageView, ImageView imageView, ConstraintLayout rootLayout, Guideline guideline, RecyclerView recyclerView, TextView descriptionText, TextView timeText, TextView titleText, View clickArea, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.group = group;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.clickArea = clickArea;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityHomeHotRankBinding inflate(@NonNull LayoutInflater inflater) {
        // When the patch reports the call as supported, its result is returned and no inflation
        // happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19090, new Class[]{LayoutInflater.class}, ActivityHomeHotRankBinding.class);
        if (result.isSupported) {
            return (ActivityHomeHotRankBinding) result.result;
        }
        // Falls back to the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeHotRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or container itself.
        return (ActivityHomeHotRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_hot_rank, null, false, component);
    }
}
