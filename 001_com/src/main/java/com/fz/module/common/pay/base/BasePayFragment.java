/*
 * Base fragment for a payment screen, driven by a presenter that loads a PayDetail and hands it to
 * showPayDetail. That method fills the views and builds the payable amount: the price, minus the
 * VIP deduction and any applied coupon, plus the VIP price on a first-time VIP purchase. It stores
 * the amount on the PayDetail as the rounded amount and then selects WeChat Pay. selectPayWay
 * compares the balance with that amount; when the balance is short, the pay button starts a
 * recharge through dependentService with request code 1, and an OK result calls
 * presenter.onPayClick. Fields payDetail, recharging, remainingPrice and pendingRefresh are shared
 * between rendering, clicks and lifecycle callbacks. showPayDetail must run before any click or
 * selectPayWay call, since those read payDetail; subclasses supply the placeholder view and the QR
 * bitmap.
 */
package com.fz.module.common.pay.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.DependentService;
import com.fz.module.common.pay.R;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponDialog;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.base.privilege.PrivilegeDialog;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class BasePayFragment extends MvpFragment<BasePayContract.Presenter> implements BasePayContract.View, View.OnClickListener {
    /**
     * True while balance is the chosen pay way and does not cover the rounded amount. The pay
     * button then starts a recharge instead of submitting the order, and the total shows the
     * recharge label when some balance exists.
     */
    protected boolean recharging;
    /**
     * Part of the amount the balance leaves unpaid, set by selectPayWay only when the balance is
     * positive but short. The pay button treats 0 as not set and falls back to the full rounded
     * amount.
     */
    private float remainingPrice;
    /**
     * Set before leaving for a VIP or pay page so that onResume reloads the data through
     * presenter.subscribe exactly once on return.
     */
    protected boolean pendingRefresh;

    protected IPlaceHolderView placeHolderView;

    protected ImageView question;

    protected ImageView openVipCheck;

    protected ViewGroup contentLayout;
    protected View vipBg;
    protected TextView vipTitle;
    protected TextView vipPrice;
    protected TextView vipDiscountDesc;
    protected View myBalanceClick;
    protected ImageView myBalanceCheck;
    protected TextView myBalance;
    protected View wechatPayClick;
    protected ImageView wechatPayCheck;
    protected View wechatPayLine;
    protected View alipayClick;
    protected ImageView alipayCheck;

    protected Group balanceGroup;
    protected Group weChatGroup;
    protected Group alipayGroup;

    protected TextView payDesc;
    protected TextView validity;
    protected TextView price;
    protected TextView discountVip;
    protected Group discountVipGroup;
    protected TextView discountTicket;
    protected TextView subtotal;
    protected TextView buyDescTitle;
    protected TextView buyDesc;

    protected Group buyDescGroup;

    protected View discountTicketClick;
    protected Group discountTicketGroup;

    protected Group qrCodeGroup;
    protected ImageView qrCode;
    protected TextView qrCodeTitle;

    protected View payWayView;

    protected TextView payName;

    protected TextView payAmount;
    protected TextView payButton;
    protected Group payGroup;

    //openPay
    protected TextView openVip;
    protected TextView openRightNow;

    /**
     * Last detail passed to showPayDetail; clicks, the coupon dialog and selectPayWay read and
     * update this same object.
     */
    protected PayDetail payDetail;

    protected WaitDialog waitDialog;
    /**
     * Created lazily on the first coupon click and reused afterwards, so its dismiss listener is
     * attached only once.
     */
    protected CouponDialog couponDialog;
    protected DependentService dependentService;
    protected TextView checkPayResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the dependent service through ARouter by path; it is later used to open the
        // recharge fragment, the pay page and the VIP page.
        dependentService = (DependentService) ARouter.getInstance().build("/serviceCommonPay/dependent").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_common_pay_fragment_base_pay;
    }

    @Override
    public void initView() {
        // Looks up every view from the shared layout once; subclasses can read the protected
        // fields after this runs.
        ViewGroup rootLayout = (ViewGroup) rootView.findViewById(R.id.layout_root);
        contentLayout = (ViewGroup) rootView.findViewById(R.id.layout_content);

        payName = (TextView) rootView.findViewById(R.id.tv_pay_name);
        payDesc = (TextView) rootView.findViewById(R.id.tv_pay_desc);
        validity = (TextView) rootView.findViewById(R.id.tv_validity);
        price = (TextView) rootView.findViewById(R.id.tv_price);
        discountVip = (TextView) rootView.findViewById(R.id.tv_discount_vip);
        discountVipGroup = (Group) rootView.findViewById(R.id.group_discount_vip);
        discountTicket = (TextView) rootView.findViewById(R.id.tv_discount_ticket);
        subtotal = (TextView) rootView.findViewById(R.id.tv_subtotal);

        vipBg = rootView.findViewById(R.id.view_bg_vip);
        vipTitle = (TextView) rootView.findViewById(R.id.tv_vip_title);
        vipPrice = (TextView) rootView.findViewById(R.id.tv_vip_price);
        vipDiscountDesc = (TextView) rootView.findViewById(R.id.tv_vip_discount_desc);
        openVipCheck = (ImageView) rootView.findViewById(R.id.img_check_open_vip);

        myBalance = (TextView) rootView.findViewById(R.id.tv_my_balance);
        myBalanceCheck = (ImageView) rootView.findViewById(R.id.img_check_my_balance);
        myBalanceClick = rootView.findViewById(R.id.view_my_balance_click);

        wechatPayCheck = (ImageView) rootView.findViewById(R.id.img_check_wechat_pay);
        wechatPayClick = rootView.findViewById(R.id.view_wechat_pay_click);

        alipayCheck = (ImageView) rootView.findViewById(R.id.img_check_alipay);
        alipayClick = rootView.findViewById(R.id.view_alipay_click);

        buyDescTitle = (TextView) rootView.findViewById(R.id.tv_buy_desc_title);
        buyDesc = (TextView) rootView.findViewById(R.id.tv_buy_desc);

        contentLayout = (ViewGroup) rootView.findViewById(R.id.layout_content);
        payAmount = (TextView) rootView.findViewById(R.id.tv_pay_amount);
        payButton = (TextView) rootView.findViewById(R.id.tv_pay);
        payGroup = (Group) rootView.findViewById(R.id.group_pay);

        discountTicketClick = rootView.findViewById(R.id.view_discount_ticket_click);

        balanceGroup = (Group) rootView.findViewById(R.id.group_balance);
        alipayGroup = (Group) rootView.findViewById(R.id.group_alipay);

        weChatGroup = (Group) rootView.findViewById(R.id.group_we_chat);
        wechatPayLine = rootView.findViewById(R.id.view_wechat_pay_line);

        discountTicketGroup = (Group) rootView.findViewById(R.id.group_discount_ticket);
        question = (ImageView) rootView.findViewById(R.id.img_question);

        openVip = (TextView) rootView.findViewById(R.id.tv_open_vip);
        openRightNow = (TextView) rootView.findViewById(R.id.tv_open_right_now);

        qrCodeTitle = (TextView) rootView.findViewById(R.id.tv_qr_code_title);
        qrCode = (ImageView) rootView.findViewById(R.id.img_qr_code);
        qrCodeGroup = (Group) rootView.findViewById(R.id.group_qr_code);
        buyDescGroup = (Group) rootView.findViewById(R.id.group_buy_desc);

        payWayView = rootView.findViewById(R.id.view_pay_way);

        checkPayResult = (TextView) rootView.findViewById(R.id.tv_check_pay_result);

        // Subclasses supply the placeholder, which is appended as the last child of the root
        // layout and is hidden again by showPayDetail.
        placeHolderView = createPlaceHolderView();
        rootLayout.addView(placeHolderView.getView());

        waitDialog = new WaitDialog(activity);

        // The discount ticket row is registered here too, but showPayDetail may remove and re-add
        // its listener depending on the coupon count.
        vipBg.setOnClickListener(this);
        myBalanceClick.setOnClickListener(this);
        wechatPayClick.setOnClickListener(this);
        alipayClick.setOnClickListener(this);
        discountTicketClick.setOnClickListener(this);
        payButton.setOnClickListener(this);
        question.setOnClickListener(this);
        checkPayResult.setOnClickListener(this);

        titleView.setText(R.string.module_common_pay_buy_detail);
    }

    public abstract IPlaceHolderView createPlaceHolderView();

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before subscribing so that a later resume does not reload again
        // unless processOpenVip sets it anew.
        if (pendingRefresh) {
            pendingRefresh = false;
            presenter.subscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole price breakdown from the detail each time; the coupon dialog's dismiss
     * and VIP toggling call it again after changing the model. Worked example: price 30, VIP
     * deduction 5 with flag 1, applied coupon 3 with flag 2 gives subtotal 22; a selected
     * first-time VIP with price 15 then makes the rounded amount 37.
     */
    @Override
    public void showPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
        placeHolderView.hide();

        contentLayout.setVisibility(View.VISIBLE);
        payGroup.setVisibility(View.VISIBLE);

        payName.setText(payDetail.getTitle());
        payDesc.setText(payDetail.getDescription());
        validity.setText(payDetail.getNote());
        setPriceText(payDetail.getPrice(), price);

        PayDetail.DiscountVip discountVip = payDetail.getDiscountVip();
        PayDetail.DiscountTicket discountTicket = payDetail.getDiscountTicket();

        DiscountType discountType = payDetail.getDiscountType();
        float subtotalPrice = payDetail.getPrice();

        if (discountVip != null) {
            openVipCheck.setSelected(discountVip.isSelected());
            if (discountVip.isSelected()) {
                discountVipGroup.setVisibility(View.VISIBLE);
                // Flag 1 in the discount type allows the VIP deduction. Without it the deduction
                // is shown struck through with the conflict text in grey and is not subtracted.
                if (discountType.hasFlag(1)) {
                    setPriceText(-discountVip.getDeduction(), this.discountVip);
                    subtotalPrice -= discountVip.getDeduction();
                } else {
                    SpannableString spannableString = new SpannableString(getString(R.string.module_common_pay_discount_conflict, CommonPayUtils.formatPrice(-discountVip.getDeduction())));
                    spannableString.setSpan(new StrikethroughSpan(), 18, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.discountVip.setText(spannableString);
                    this.discountVip.setTextColor(Color.parseColor("#FF6D7278"));
                }
            } else {
                discountVipGroup.setVisibility(View.GONE);
            }

            // The VIP purchase banner appears only for a first-time offer; its check box, price
            // and question icon are hidden when the user must open VIP first.
            if (discountVip.isFirstTime()) {
                vipBg.setVisibility(View.VISIBLE);
                vipTitle.setText(discountVip.getDesc());
                vipDiscountDesc.setText(getString(R.string.module_common_pay_discount_vip_desc, discountVip.getName(), CommonPayUtils.formatPrice(discountVip.getDeduction())));
                vipPrice.setText(getString(R.string.module_common_pay_yuan_s, discountVip.getButtonText()));

                if (discountVip.isNeedOpenVip()) {
                    openVip.setVisibility(View.VISIBLE);
                    openRightNow.setVisibility(View.GONE);
                    vipPrice.setVisibility(View.GONE);
                    question.setVisibility(View.GONE);
                    openVipCheck.setVisibility(View.GONE);
                } else {
                    openVip.setVisibility(View.GONE);
                    openRightNow.setVisibility(View.VISIBLE);
                    vipPrice.setVisibility(View.VISIBLE);
                    question.setVisibility(View.VISIBLE);
                    openVipCheck.setVisibility(View.VISIBLE);
                }
            } else {
                vipBg.setVisibility(View.GONE);
            }
        } else {
            discountVipGroup.setVisibility(View.GONE);
        }

        // Flag 2 allows the coupon. Only an enabled ticket with a positive count and an applied
        // discount reduces the subtotal; every other case shows grey text and leaves the subtotal
        // unchanged.
        if (discountType.hasFlag(2)) {
            if (discountTicket.isEnabled()) {
                // With no coupons, the row's click listener is removed. It is set again whenever
                // coupons exist.
                if (discountTicket.getCount() > 0) {
                    discountTicketClick.setOnClickListener(this);
                    if (discountTicket.isApplied()) {
                        setPriceText(-discountTicket.getDiscount(), this.discountTicket);
                        subtotalPrice -= discountTicket.getDiscount();
                    } else {
                        this.discountTicket.setText(R.string.module_common_pay_dont_use_coupon);
                        this.discountTicket.setTextColor(Color.parseColor("#FF6D7278"));
                    }
                } else {
                    this.discountTicket.setText(getString(R.string.module_common_pay_count_ticket, 0));
                    this.discountTicket.setTextColor(Color.parseColor("#FF6D7278"));
                    discountTicketClick.setOnClickListener(null);
                }
            } else {
                this.discountTicket.setText(R.string.module_common_pay_cant_use_coupon);
                this.discountTicket.setTextColor(Color.parseColor("#FF6D7278"));
            }
        } else {
            SpannableString spannableString = new SpannableString(getString(R.string.module_common_pay_discount_conflict, CommonPayUtils.formatPrice(-discountTicket.getDiscount())));
            spannableString.setSpan(new StrikethroughSpan(), 18, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.discountTicket.setText(spannableString);
            this.discountTicket.setTextColor(Color.parseColor("#FF6D7278"));
        }

        // The subtotal is shown before the VIP price is added, so it reflects only the discounts,
        // while the total below also includes the VIP purchase.
        showSubtotal(subtotalPrice);
        this.myBalance.setText(getString(R.string.module_common_pay_f_yuan_e, payDetail.getBalance()));

        if (discountVip != null && discountVip.isSelected() && discountVip.isFirstTime()) {
            subtotalPrice += discountVip.getPrice();
        }

        showTotalPrice(subtotalPrice);
        // The combined amount is stored on the model because selectPayWay, the coupon flow and the
        // recharge button read it from there.
        payDetail.setRoundedAmount(subtotalPrice);
        // Each re-render resets the selection to WeChat Pay, which also recomputes recharging and
        // the button text.
        selectPayWay(2);
    }

    /**
     * Whole amounts use the integer format, for example 37.0 prints as 37, while 37.5 uses the
     * float format. The first 3 characters, or 4 with the recharge label, are coloured dark, and
     * the text from there up to the final character is enlarged 1.8 times.
     */
    private void showTotalPrice(float totalPrice) {
        // The recharge wording appears only while recharging with some balance left, matching the
        // case where remainingPrice is shown.
        boolean recharge = this.recharging && payDetail.getBalance() > 0;

        SpannableString total;
        if (CommonPayUtils.isWholeNumber(totalPrice)) {
            total = new SpannableString(getString(recharge ? R.string.module_common_pay_d_recharge : R.string.module_common_pay_d_total_price, (int) totalPrice));
        } else {
            total = new SpannableString(getString(recharge ? R.string.module_common_pay_f_recharge : R.string.module_common_pay_f_total_price, totalPrice));
        }
        total.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1B1B1B")), 0, recharge ? 4 : 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        total.setSpan(new RelativeSizeSpan(1.8f), recharge ? 4 : 3, total.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        payAmount.setText(total);
    }

    /**
     * Uses the same integer-or-float choice as the total and styles the first 3 characters dark
     * and the rest, except the last character, larger.
     */
    private void showSubtotal(float subtotalPrice) {
        SpannableString subtotalTextString;
        if (CommonPayUtils.isWholeNumber(subtotalPrice)) {
            subtotalTextString = new SpannableString(getString(R.string.module_common_pay_d_subtotal, (int) subtotalPrice));
        } else {
            subtotalTextString = new SpannableString(getString(R.string.module_common_pay_f_subtotal, subtotalPrice));
        }
        subtotalTextString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1B1B1B")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtotalTextString.setSpan(new RelativeSizeSpan(1.8f), 3, subtotalTextString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtotal.setText(subtotalTextString);
    }

    /**
     * The amount is the price the coupons apply to and is updated on every show, since VIP
     * selection can change it between opens. On dismiss, coupons are refreshed and the detail
     * re-rendered so that a newly chosen coupon takes effect.
     */
    public void showCouponDialog(List<Coupon> coupons, float amount) {
        if (couponDialog == null) {
            couponDialog = new CouponDialog(activity, presenter.getCoupons(), amount);
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    presenter.refreshCoupons();
                    showPayDetail(payDetail);
                }
            });
        }
        // The dialog's do-not-use state is taken from the ticket's applied flag on each opening.
        couponDialog.setDoNotUseChecked(payDetail.getDiscountTicket().isApplied());
        couponDialog.setAmount(amount);
        couponDialog.show();
    }

    @Override
    public void showPrivileges(List<Privilege> privileges) {
        new PrivilegeDialog(activity, privileges).show();
    }

    @Override
    public void onClick(View v) {
        if (vipBg == v) {
            processOpenVip();
        } else if (alipayClick == v) {
            selectPayWay(3);
        } else if (wechatPayClick == v) {
            selectPayWay(2);
        } else if (myBalanceClick == v) {
            selectPayWay(1);
        } else if (payButton == v) {
            if (recharging) {
                // Opens the recharge fragment with request code 1, asking for the unpaid remainder
                // when one was computed, otherwise the full rounded amount; onActivityResult
                // handles the outcome.
                dependentService.showPayFragment(this, 1, remainingPrice != 0 ? remainingPrice : payDetail.getRoundedAmount());
            } else {
                presenter.submitOrder();
            }
        } else if (discountTicketClick == v) {
            PayDetail.DiscountVip discountVip = payDetail.getDiscountVip();

            List<Coupon> coupons = presenter.getCoupons();
            // The coupon base amount mirrors the subtotal rule: price minus the VIP deduction only
            // when VIP is selected and flag 1 allows it. With price 30 and deduction 5 this passes
            // 25, otherwise 30.
            float amount = (discountVip != null && discountVip.isSelected() && payDetail.getDiscountType().hasFlag(1)) ? payDetail.getPrice() - discountVip.getDeduction() : payDetail.getPrice();
            showCouponDialog(coupons, amount);
        } else if (question == v) {
            onQuestionClick();
        } else if (checkPayResult == v) {
            presenter.loadPrivileges();
        }
    }

    private void onQuestionClick() {
        presenter.loadPayInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 matches the recharge started from the pay button; after a
                // successful recharge the presenter continues the payment.
                case 1:
                    presenter.onPayClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When VIP must be opened first, the user leaves for the pay page if allowed, otherwise for
     * the VIP page, and pendingRefresh reloads the data on return. Otherwise the check box is
     * toggled, the choice is written to the model, and coupons and the whole breakdown are
     * recomputed.
     */
    private void processOpenVip() {
        if (payDetail.getDiscountVip().isNeedOpenVip()) {
            pendingRefresh = true;
            if (payDetail.canOpenPayPage()) {
                dependentService.openPayPage(activity, true);
            } else {
                dependentService.startVipPage(activity);
            }
        } else {
            openVipCheck.setSelected(!openVipCheck.isSelected());
            payDetail.getDiscountVip().setSelected(openVipCheck.isSelected());
            presenter.refreshCoupons();
            showPayDetail(payDetail);
        }
    }

    /**
     * payWay: 1 balance, 2 WeChat Pay, 3 Alipay
     */
    public void selectPayWay(int payWay) {
        // The chosen way is stored on the model; showMessage later reads it to pick the QR code
        // icon and title.
        payDetail.setPayWay(payWay);

        // Worked example: rounded amount 37 and balance 20 is insufficient, so recharging turns on
        // and remainingPrice becomes 17, which the total shows. With balance 0 the total stays 37
        // and remainingPrice keeps its earlier value.
        if (payWay == 1 && isInsufficientBalance(payDetail.getBalance(), payDetail.getRoundedAmount())) {
            payButton.setText(R.string.module_common_pay_insufficient_balance);
            recharging = true;
            if (payDetail.getBalance() > 0) {
                remainingPrice = payDetail.getRoundedAmount() - payDetail.getBalance();
                showTotalPrice(remainingPrice);
            } else {
                showTotalPrice(payDetail.getRoundedAmount());
            }
        } else {
            payButton.setText(R.string.module_common_pay_right);
            recharging = false;
            showTotalPrice(payDetail.getRoundedAmount());
        }

        // Exactly one check mark is selected for ways 1 to 3; any other value clears all three.
        myBalanceCheck.setSelected(payWay == 1);
        wechatPayCheck.setSelected(payWay == 2);
        alipayCheck.setSelected(payWay == 3);
    }

    /**
     * Colours the text green and formats whole values as integers. Deductions are passed in as
     * negative numbers, so they display with a minus sign.
     */
    private void setPriceText(float price, TextView textView) {
        textView.setTextColor(Color.parseColor("#FF2DC22A"));
        if (CommonPayUtils.isWholeNumber(price)) {
            textView.setText(getString(R.string.module_common_pay_d_yuan, (int) price));
        } else {
            textView.setText(getString(R.string.module_common_pay_f_yuan, price));
        }
    }

    /**
     * The price is rounded to two decimals, half up, before comparing, so small float noise does
     * not decide the result; for example 9.999 rounds to 10.00 and a balance of 9.99 is then
     * insufficient. new BigDecimal(float) takes the float's exact binary value before the
     * rounding.
     */
    private boolean isInsufficientBalance(float myBalance, float price) {
        BigDecimal bigDecimal = new BigDecimal(price);
        price = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
        return myBalance < price;
    }

    @Override
    public void showPayPage() {
        ToastUtils.show(R.string.module_common_pay_success);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onPaySuccess() {
        placeHolderView.showError();
    }

    @Override
    public void onPayFailed() {
        placeHolderView.showLoading();
        contentLayout.setVisibility(View.GONE);
        payGroup.setVisibility(View.GONE);
    }

    /**
     * Treats the message as the content of a scan-to-pay QR code: the pay way choices, purchase
     * notes, pay button and amount are hidden, and the QR area is shown.
     */
    @Override
    public void showMessage(String message) {
        qrCodeGroup.setVisibility(View.VISIBLE);

        payWayView.setVisibility(View.GONE);
        weChatGroup.setVisibility(View.GONE);
        alipayGroup.setVisibility(View.GONE);
        balanceGroup.setVisibility(View.GONE);
        buyDescGroup.setVisibility(View.GONE);

        // The QR image is 120 dp, converted to pixels for the bitmap that createQrCode builds.
        int size = FZUtils.dpToPx(activity, 120);

        // Only WeChat Pay and Alipay draw a code, each with its own icon and title; for any other
        // way the QR area stays visible but nothing is drawn.
        if (payDetail.getPayWay() == 2) {
            qrCode.setImageBitmap(createQrCode(message, BitmapFactory.decodeResource(getResources(), R.drawable.module_common_pay_ic_wechat), size));
            qrCodeTitle.setText(R.string.module_common_pay_wechat_scan_pay);
        } else if (payDetail.getPayWay() == 3) {
            qrCodeTitle.setText(R.string.module_common_pay_alipay_scan_pay);
            qrCode.setImageBitmap(createQrCode(message, BitmapFactory.decodeResource(getResources(), R.drawable.module_common_pay_ic_alipay), size));
        }

        payButton.setVisibility(View.GONE);
        payAmount.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress() {
        // Both progress methods share the single dialog created in initView, so they must not be
        // called before the view is set up.
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        waitDialog.dismiss();
    }

    /**
     * Subclasses encode the text into a square bitmap of the given pixel size, using the supplied
     * icon bitmap as part of the image.
     */
    public abstract Bitmap createQrCode(String text, Bitmap bitmap, int size);
}
