/*
 * Binds the dialog's package grid and its two buttons from the content view. Clicks on either
 * button go to the single onViewClicked method, which tells them apart by view id. The button
 * views are also kept in fields of this class, so unbind can detach their listeners. unbind clears
 * the dialog's fields and throws if it is called a second time.
 */
package com.fz.module.maincourse.introduce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCoursePackageDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainCoursePackageDialog target;

    private View openVipView;
    private View buyRightNowView;

    @UiThread
    public MainCoursePackageDialog_ViewBinding(final MainCoursePackageDialog target, View source) {
        this.target = target;

        target.mRvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'mRvPackage'", RecyclerView.class);
        View view;
        // The raw view is kept in openVipView as well as being cast into the TextView field, so
        // unbind can remove the listener without going through the target.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        openVipView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, which stops a rapid double tap from firing the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When PatchProxy reports the call as supported, onViewClicked is skipped for this
                // click.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11457, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_right_now, "field 'mTvBuyRightNow' and method 'onViewClicked'");
        target.mTvBuyRightNow = Utils.castView(view, R.id.tv_buy_right_now, "field 'mTvBuyRightNow'", TextView.class);
        buyRightNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 11458, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCoursePackageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPackage = null;
        target.mTvOpenVip = null;
        target.mTvBuyRightNow = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous listener classes.
        openVipView.setOnClickListener(null);
        openVipView = null;

        buyRightNowView.setOnClickListener(null);
        buyRightNowView = null;
    }
}
