/*
 * Declares the binding surface of the must rank layout: references to its back button, refreshable
 * list and three text views, plus five nullable bindable variables whose setters a subclass
 * implements. The static inflate methods create an instance from R.layout.activity_home_must_rank.
 * The form without a component lets a hot patch supply the result before falling back to the
 * default component.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.mustRank.MustRankViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public abstract class ActivityHomeMustRankBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These variables are protected so the generated subclass can read them when it applies
     * bindings; each stays null until its setter runs.
     */
    @Nullable
    protected String mDescription;
    @Nullable
    protected View.OnClickListener mClickListener;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mTitle;
    @Nullable
    protected MustRankViewModel mViewModel;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final MySwipeRefreshRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;

    public abstract void setDescription(@Nullable String str);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setTitle(@Nullable String str);

    public abstract void setViewModel(@Nullable MustRankViewModel mustRankViewModel);

    /**
     * Stores the views that the subclass already located; localFieldCount sizes the runtime's
     * table of observed fields.
     */
    public ActivityHomeMustRankBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, Guideline guideline, MySwipeRefreshRecyclerView recyclerView, TextView titleText, TextView emptyText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @NonNull
    public static ActivityHomeMustRankBinding inflate(@NonNull LayoutInflater inflater) {
        // When the patch reports the call as supported, its result is returned and no inflation
        // happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19102, new Class[]{LayoutInflater.class}, ActivityHomeMustRankBinding.class);
        if (result.isSupported) {
            return (ActivityHomeMustRankBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeMustRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return (ActivityHomeMustRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_must_rank, null, false, component);
    }
}
