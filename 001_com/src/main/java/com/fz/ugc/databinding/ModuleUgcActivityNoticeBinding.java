/*
 * Declares the typed binding for the notice-list layout. It exposes the image view and the
 * refreshable list as public fields and keeps a bindable click listener; a subclass supplies the
 * title and listener setters. Callers get an instance from the static inflate factories. These go
 * through the data binding library's inflateInternal with the module's notice layout, so the
 * library picks the concrete class and does the view lookup.
 */
package com.fz.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.ugc.R;

public abstract class ModuleUgcActivityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView noticeImage;

    @NonNull
    public final SwipeRefreshRecyclerView noticeList;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The title text view is received but not stored, so only the image and the list can be
     * reached through this type.
     */
    protected ModuleUgcActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView noticeImage, SwipeRefreshRecyclerView noticeList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeImage = noticeImage;
        this.noticeList = noticeList;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ModuleUgcActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUgcActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach return a detached root that the caller must add to a
        // view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_ugc_activity_notice, null, false, component);
    }

}
