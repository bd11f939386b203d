/*
 * Declares the typed binding for the notice-detail layout. It exposes a back image and a text view
 * as public fields, plus a bindable title and click listener whose setters a subclass supplies.
 * The static factories inflate the module's notice-detail layout through the data binding library,
 * with no parent.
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

import com.fz.ugc.R;

public abstract class ModuleUgcActivityNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView contentText;

    @Bindable
    protected String title;

    @Bindable
    protected View.OnClickListener clickListener;

    protected ModuleUgcActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, TextView tvNoticeDetail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        // contentText is the view the subclass fills with the bound title.
        this.contentText = tvTitle;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ModuleUgcActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUgcActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach return a detached root that the caller must attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_ugc_activity_notice_detail, null, false, component);
    }

}
