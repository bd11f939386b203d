/*
 * Connects a LearnTitleVH to its item view. The constructor looks up each required view by id,
 * stores it in the holder's fields and wires the more text to onViewClicked. unbind later clears
 * those fields and the listener, and may run only once per binding.
 */
package com.fz.module.learn.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LearnTitleVH target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View moreView;

    public LearnTitleVH_ViewBinding(final LearnTitleVH target, View source) {
    this.target = target;

    View view;
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    // Required lookups throw, naming the quoted field, when the id is missing or the view has
    // another type, so the layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession before
    // forwarding one to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6853, new Class[]{View.class}, Void.TYPE)) {
    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6853, new Class[]{View.class}, Void.TYPE);
    } else {
    target.onViewClicked();
    }
    }
    });
    }

    @Override
    public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6852, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6852, new Class[0], Void.TYPE);
        return;
    }

    LearnTitleVH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
    throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    target.mImgIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvMore = null;

    moreView.setOnClickListener(null);
    moreView = null;
    }
}
