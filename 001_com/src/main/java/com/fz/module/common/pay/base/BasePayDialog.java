/*
 * Bottom-anchored payment dialog that lays out a pay detail and works out what remains to be paid.
 * A presenter, set through setPresenter before the dialog is created, is subscribed in onCreate
 * and unsubscribed on dismiss. It feeds showPayDetail, which the dialog also re-runs itself after
 * the balance toggle or when the coupon dialog closes. showPayDetail subtracts an applied coupon,
 * then the balance when its check is on, writes the used balance, pay way and rounded amount back
 * into the shared PayDetail, and picks which pay-way rows show. Most methods first offer the call
 * to PatchProxy and return early when it reports support.
 */
package com.fz.module.common.pay.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponDialog;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBinding;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class BasePayDialog extends AlertDialog implements BasePayContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate; showProgress and hideProgress use it, so both need onCreate to have
     * run.
     */
    protected WaitDialog waitDialog;
    /**
     * Inflated in onCreate; every view access goes through it, so nothing that touches the layout
     * can run before onCreate.
     */
    protected ModuleCommonPayDialogBasePayBinding binding;
    /**
     * Set by showPayDetail and then changed by it, by selectPayType and by the click handlers.
     * getDefaultPayType and selectPayType read it, so they need a prior showPayDetail.
     */
    protected PayDetail payDetail;
    protected BasePayContract.Presenter presenter;
    /**
     * URL from the constructor, bound as the image URL in onCreate.
     */
    private String source;
    /**
     * Created lazily on the first showCouponDialog call and reused after that.
     */
    protected CouponDialog couponDialog;

    public BasePayDialog(Context context, String url) {
        super(context, R.style.module_common_pay_BottomDialog);
        this.source = url;
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 2427, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.payDetail = payDetail;
        this.binding.pbLoading.setVisibility(View.GONE);
        this.binding.tvTitle.setText(payDetail.getTitle());
        // The coupon section is shown only when the ticket count is above zero; the deduction applies only
        // when the ticket is applied.
        PayDetail.DiscountTicket discountTicket = payDetail.getDiscountTicket();

        // Starts from the full price and is reduced step by step; for example, a price of 30 with
        // an applied discount of 5 leaves 25.
        float waitPrice = payDetail.getPrice();

        boolean usePay = false;
        if (discountTicket.getCount() > 0) {
            if (discountTicket.isApplied()) {
                binding.tvDiscountTicket.setTextColor(Color.parseColor("#F94427"));
                // Passed negated so that setPriceText prefixes a minus sign.
                setPriceText(-discountTicket.getDiscount(), binding.tvDiscountTicket);
                waitPrice -= discountTicket.getDiscount();
            }else {
                binding.tvDiscountTicket.setText(R.string.module_common_pay_dont_use_coupon);
                binding.tvDiscountTicket.setTextColor(Color.parseColor("#FF6D7278"));
            }

            this.binding.groupDiscount.setVisibility(View.VISIBLE);
        } else {
            this.binding.groupDiscount.setVisibility(View.GONE);
        }

        // With a positive balance and its check on, the balance covers part or all of the price.
        // With the check off, payWay is reset to 0, so getDefaultPayType falls back to 2.
        if (payDetail.getBalance() > 0) {
            if (this.binding.imgCheckUseBalance.isSelected()) {
                this.binding.groupBalance.setVisibility(View.VISIBLE);
                // With 25 due and a balance of 10, the whole balance is used and 15 stays due
                // through WeChat or Alipay.
                if (isBalanceInsufficient(payDetail.getBalance(), waitPrice)) {
                    this.binding.groupWechatPay.setVisibility(View.VISIBLE);
                    this.binding.groupAlipay.setVisibility(View.VISIBLE);
                    selectPayType(getDefaultPayType());
                    setPriceText(payDetail.getBalance(), this.binding.tvUseBalance);
                    this.payDetail.setUsedBalance(payDetail.getBalance());
                    waitPrice = (waitPrice - payDetail.getBalance());
                } else {
                    // With 25 due and a balance of 40, only the 25 due is taken from the balance
                    // and the external pay rows hide. Pay way becomes 1, and usePay makes the due
                    // label read 0.
                    this.binding.groupWechatPay.setVisibility(View.GONE);
                    this.binding.groupAlipay.setVisibility(View.GONE);
                    selectPayType(1);
                    setPriceText(waitPrice, this.binding.tvUseBalance);
                    this.payDetail.setUsedBalance(waitPrice);
                    usePay = true;
                }
            } else {
                this.payDetail.setPayWay(0);
                this.binding.groupWechatPay.setVisibility(View.VISIBLE);
                this.binding.groupAlipay.setVisibility(View.VISIBLE);
                selectPayType(getDefaultPayType());
            }
            // Records the check state whether or not any balance was actually applied.
            this.payDetail.setUseBalance(binding.imgCheckUseBalance.isSelected());
        } else {
            this.binding.groupBalance.setVisibility(View.GONE);
            this.binding.groupWechatPay.setVisibility(View.VISIBLE);
            this.binding.groupAlipay.setVisibility(View.VISIBLE);
            selectPayType(getDefaultPayType());
        }

        if (usePay) {
            setPriceText(0, binding.tvWaitPay);
        } else {
            setPriceText(waitPrice, binding.tvWaitPay);
        }
        // In the full-balance case waitPrice was not reduced, so the rounded amount stays at the
        // pre-balance figure, for example 25 in the case above.
        payDetail.setRoundedAmount(waitPrice);
        binding.tvPayAction.setVisibility( View.VISIBLE );
        // The divider shows only when the discount group, the balance group or both are visible.
        if (binding.groupDiscount.getVisibility() == View.GONE && binding.groupBalance.getVisibility() == View.GONE) {
            binding.viewLine.setVisibility(View.GONE);
        } else {
            binding.viewLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the pay way stored in payDetail. A value of 0 means none has been chosen and maps to
     * 2, the value selectPayType ties to the WeChat check. Needs payDetail to be set.
     */
    public int getDefaultPayType() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2428, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        if (payDetail.getPayWay() == 0) {
            return 2;
        }
        return payDetail.getPayWay();
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void showPrivileges(List<Privilege> list) {

    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2435, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2434, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        waitDialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported to the tracker when the patched path handles it, matching
        // the trailing call below.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2426, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.imgBack) {
            dismiss();
        } else if (v == binding.viewBalance) {
            // Flips the balance check and recomputes the whole detail so that the amounts and
            // visible rows follow.
            binding.imgCheckUseBalance.setSelected(!binding.imgCheckUseBalance.isSelected());
            showPayDetail(payDetail);
        } else if (v == binding.viewDiscount) {
            PayDetail.DiscountVip discountVip = payDetail.getDiscountVip();
            float price;
            // The VIP discount reduces the coupon base price only when it is enabled and discount type 1
            // holds.
            if (discountVip.isEnabled() && payDetail.getDiscountType().hasFlag(1)) {
                // For example, a price of 30 with a deduction of 3 offers coupons against 27.
                price = payDetail.getPrice() - discountVip.getDeduction();
            } else {
                price = payDetail.getPrice();
            }
            showCouponDialog(presenter.getCoupons(), price);
        } else if (v == binding.viewAlipay) {
            selectPayType(3);
        } else if (v == binding.viewWechatPay) {
            selectPayType(2);
        } else if (v == binding.tvPayAction) {
            presenter.submitOrder();
        } else if (v == binding.imgIcon) {
            onProtocolClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Empty hook for subclasses, called when the icon is clicked.
     */
    public void onProtocolClick () {

    }

    /**
     * The presenter must already be bound, since it is subscribed at the end of this method. The
     * binding, loader options and wait dialog are created first, so they exist before the
     * presenter is subscribed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2425, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleCommonPayDialogBasePayBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Placeholder and error images both use the default ad drawable, shown with center crop
        // and 8 dp rounded corners.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.drawable.module_common_pay_img_ad_default);
        options.setErrorResId(R.drawable.module_common_pay_img_ad_default);
        options.setRoundRadius(FZUtils.dpToPx(getContext(), 8));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});

        binding.setClickListener(this);
        binding.setImageUrl(this.source);
        binding.setLoaderOptions(options);
        waitDialog = new WaitDialog(getContext());

        // The window may be null; when it is present, the dialog is pinned to the bottom at full
        // width.
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setCanceledOnTouchOutside(false);
        // Balance use starts checked, so the first showPayDetail applies any positive balance.
        binding.imgCheckUseBalance.setSelected(true);
        // Unsubscribes the presenter when the dialog closes, pairing with the subscribe call
        // below.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 2438, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.unsubscribe();
            }
        });
        presenter.subscribe();
    }


    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 2437, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to bindPresenter, which only stores the reference.
        bindPresenter(presenter);
    }


    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2433, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        waitDialog.show();
    }


    /**
     * Stores the type in payDetail and checks WeChat for 2 or Alipay for 3. Any other value, such
     * as 1 for balance only, clears both checks.
     */
    public void selectPayType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2431, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        payDetail.setPayWay(type);
        this.binding.imgCheckWechatPay.setSelected(type == 2);
        this.binding.imgCheckAlipay.setSelected(type == 3);

    }

    /**
     * Formats the amount with CommonPayUtils.formatPrice inside the yuan string resource. A
     * negative price such as -5 is written as a minus sign followed by the formatted 5, so the
     * sign stays ahead of the currency text.
     */
    private void setPriceText(float price, TextView tv) {
        if (PatchProxy.proxy(new Object[]{price, tv}, this, changeQuickRedirect, false, 2429, new Class[]{float.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (price < 0) {
            float p = Math.abs(price);
            tv.setText("-");
            tv.append(getContext().getString(R.string.module_common_pay_yuan_s, CommonPayUtils.formatPrice(p)));
        } else {
            tv.setText(getContext().getString(R.string.module_common_pay_yuan_s, CommonPayUtils.formatPrice(price)));
        }
    }

    // Compares the balance against the needed price rounded to two decimals.
    private boolean isBalanceInsufficient(float balance, float needPrice) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{balance, needPrice}, this, changeQuickRedirect, false, 2430, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }

        // new BigDecimal(float) takes the float's exact binary value before rounding. For example,
        // a need of 9.996 rounds to 10.00, so a balance of 9.99 is insufficient and 10.00 is not.
        BigDecimal priceDecimal = new BigDecimal(needPrice).setScale(2, RoundingMode.HALF_UP);
        return balance < priceDecimal.floatValue();
    }

    public void showCouponDialog(List<Coupon> coupons, float price) {
        if (PatchProxy.proxy(new Object[]{coupons, price}, this, changeQuickRedirect, false, 2432, new Class[]{List.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Built only on the first call, from presenter.getCoupons(); later calls reuse it and just
        // update the do-not-use state and the amount.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(getContext(), presenter.getCoupons(), price);
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 2439, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On close the coupons are refreshed and the detail is recomputed, so a
                    // changed coupon choice reaches the totals.
                    BasePayDialog.this.presenter.refreshCoupons();
                    showPayDetail(BasePayDialog.this.payDetail);
                }
            });
        }
        couponDialog.setDoNotUseChecked(payDetail.getDiscountTicket().isApplied());
        couponDialog.setAmount(price);
        couponDialog.show();
    }

    /**
     * Only stores the reference; subscribing happens in onCreate.
     */
    public void bindPresenter(BasePayContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
