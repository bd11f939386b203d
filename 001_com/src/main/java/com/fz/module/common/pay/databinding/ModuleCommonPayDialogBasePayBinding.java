/*
 * Declares the view references and the three bindable variables (loader options, image url and
 * click listener) for the base pay dialog layout. The Impl subclass stores the variables in the
 * protected fields and applies them to the views. inflate builds the layout with no parent,
 * through the default binding component, and returns the binding typed as this class. The public
 * final view fields give callers direct access to views that no variable drives, such as the title
 * text, the loading bar and the payment option groups.
 */
package com.fz.module.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCommonPayDialogBasePayBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Group groupAlipay;

    public final Group groupBalance;

    public final Group groupDiscount;

    public final Group groupWechatPay;

    public final ImageView imgIcon;

    public final ImageView imgCheckAlipay;

    public final ImageView imgCheckUseBalance;

    public final ImageView imgCheckWechatPay;

    public final ImageView imgBack;

    public final ConstraintLayout layoutRoot;

    public final ProgressBar pbLoading;

    public final TextView tvDiscountTicket;

    public final TextView tvPayAction;

    public final TextView tvTitle;

    public final TextView tvUseBalance;

    public final TextView tvWaitPay;

    public final View viewDiscount;

    public final View viewBalance;

    public final View viewWechatPay;

    public final View viewLine;

    public final View viewAlipay;

    /**
     * Holds the three variable values. Each Impl setter writes one of these and marks it dirty,
     * and executeBindings reads them on the next rebind.
     */
    protected LoaderOptions mLoaderOptions;
    protected String mImageUrl;
    protected View.OnClickListener mClickListener;

    /**
     * Receives the views found in the layout, already cast, and stores the ones exposed as public
     * fields; _localFieldCount is passed through to ViewDataBinding as the number of observable
     * fields tracked.
     */
    public ModuleCommonPayDialogBasePayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group groupAlipay, Group groupBalance, Group groupDiscount, Group groupWechatPay
        , ImageView imgIcon, ImageView imgArrowRight, ImageView imgCheckAlipay, ImageView imgCheckUseBalance
        , ImageView imgCheckWechatPay, ImageView imgBack, ConstraintLayout layoutRoot
        , ProgressBar pbLoading, Space spaceTop, Space spaceWaitPay
        , TextView tvAlipayTitle, TextView tvDiscountTicket, TextView tvDiscountTicketTitle, TextView tvPayAction
        , TextView tvTitle, TextView tvUseBalance, TextView tvUseBalanceTitle, TextView tvWaitPay
        , TextView tvWaitPayTitle, TextView tvWechatPayTitle, View viewDiscount, View viewBalance
        , View viewWechatPay, View viewLine, View viewAlipay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAlipay = groupAlipay;
        this.groupBalance = groupBalance;
        this.groupDiscount = groupDiscount;
        this.groupWechatPay = groupWechatPay;
        this.imgIcon = imgIcon;
        this.imgCheckAlipay = imgCheckAlipay;
        this.imgCheckUseBalance = imgCheckUseBalance;
        this.imgCheckWechatPay = imgCheckWechatPay;
        this.imgBack = imgBack;
        this.layoutRoot = layoutRoot;
        this.pbLoading = pbLoading;
        this.tvDiscountTicket = tvDiscountTicket;
        this.tvPayAction = tvPayAction;
        this.tvTitle = tvTitle;
        this.tvUseBalance = tvUseBalance;
        this.tvWaitPay = tvWaitPay;
        this.viewDiscount = viewDiscount;
        this.viewBalance = viewBalance;
        this.viewWechatPay = viewWechatPay;
        this.viewLine = viewLine;
        this.viewAlipay = viewAlipay;
    }

    /**
     * Implemented by the Impl subclass, where setting any of the three schedules a rebind.
     */
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * When no patch handles the call, this delegates to the two-argument form with
     * DataBindingUtil's default component.
     */
    public static ModuleCommonPayDialogBasePayBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2528,
                new Class[]{LayoutInflater.class}, ModuleCommonPayDialogBasePayBinding.class);
        if (result.isSupported) {
            return (ModuleCommonPayDialogBasePayBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCommonPayDialogBasePayBinding inflate(LayoutInflater inflater, Object component) {
        // inflateInternal inflates module_common_pay_dialog_base_pay with a null parent and
        // attachToRoot false, so the caller must add the root view itself, for example as a
        // dialog's content.
        return (ModuleCommonPayDialogBasePayBinding)inflateInternal(inflater, R.layout.module_common_pay_dialog_base_pay, null, false, component);
    }
}
