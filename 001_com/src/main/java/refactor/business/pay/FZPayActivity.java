/*
 * Shows a purchase page for a course, package, album or mock exam and lets the user pay by
 * balance, Alipay or WeChat. onCreate binds the views, creates the presenter, reads the intent in
 * initData, then asks the presenter to load data. The presenter reports back through showBalance,
 * showMockExamDetail, onVipUpdated and the toast and progress methods. price, vipPrice and the
 * coupon's selected flag are shared state that updatePayButton reads to redraw the button total,
 * so it is called again after each of them changes. Tapping the pay button hands the presenter the
 * amount that matches the user's VIP status, together with the chosen payment method.
 */
package refactor.business.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.commonPay.coupon.FZCouponPayVH;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * des:付款页
 */

public class FZPayActivity extends FZBaseActivity implements FZIPayView {
    /**
     * Hook for the hot-patch library: when a patch is installed, each PatchProxy.proxy call below
     * runs it and the method returns early without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The generic purchase (type 0): title and price shown as given, the id sent as the course id.
     */
    public static Intent createIntent(Context context, String title, float price, String albumId) {
        // No vip_price, validity or pay_what_tyap extra is set, so initData reads payWhat as 0 and
        // vipPrice as 0 and hides the validity row.
        Intent intent = new Intent(context, FZPayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("album_id", albumId);
        return intent;
    }

    /**
     * These views are injected by ButterKnife.bind in onCreate and are unset until that call.
     */
    @BindView(R.id.pay_root)
    public RelativeLayout pay_root;
    @BindView(R.id.pay_btn)
    public TextView pay_btn;
    @BindView(R.id.pay_title)
    public TextView pay_title;
    @BindView(R.id.member_price)
    public TextView member_price;
    @BindView(R.id.pay_price)
    public TextView pay_price;
    @BindView(R.id.pay_balancePay_choice_relative)
    public RelativeLayout pay_balancePay_choice_relative;
    @BindView(R.id.pay_balancePay_relative)
    public RelativeLayout pay_balancePay_relative;
    @BindView(R.id.pay_balancePay_choice)
    public ImageView pay_balancePay_choice;
    @BindView(R.id.pay_balancePay_value)
    public TextView pay_balancePay_value;
    @BindView(R.id.layout_alipay_pay)
    View mLayoutAlipayPay;
    @BindView(R.id.pay_aliPay_choice)
    public ImageView pay_aliPay_choice;
    @BindView(R.id.pay_wxPay_choice)
    public ImageView pay_wxPay_choice;
    @BindView(R.id.layout_wechat_pay)
    View mLayoutWechat;
    @BindView(R.id.layout_other_pay_way)
    View mLayoutOtherPayWay;
    @BindView(R.id.tv_wechat_value)
    TextView mTvWechat;
    @BindView(R.id.img_wechat_choice)
    ImageView mImgWechat;
    @BindView(R.id.balance_title)
    public TextView balance_title;
    @BindView(R.id.layout_buy_des)
    RelativeLayout mLayoutBuyDes;
    @BindView(R.id.text_buy_des)
    TextView mTextBuyDes;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.layout_strategy_count)
    View mLayoutStrategyCount;
    @BindView(R.id.tv_lable_title)
    TextView mTvLableTitle;
    @BindView(R.id.tv_lable_count)
    TextView mTvLableCount;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.layout_coupon)
    LinearLayout mLayoutCoupon;
    @BindView(R.id.layout_validity)
    View mLayoutValidity;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;

    /**
     * Purchase kind from the pay_what_tyap extra: 4 loads package mode, 6 loads an album in
     * landscape, 1 and 5 show a validity row, and 5 also shows the cover.
     */
    private int payWhat;
    private int payType = 3;//0余额支付,1支付宝支付,3微信支付
    /**
     * Set from the intent for most kinds or from showMockExamDetail; both stay 0 until one of
     * these sets them.
     */
    private float vipPrice;
    private float price;
    private String title;
    private String albumId;
    private FZIPayPresenter presenter;
    private FZEmptyView emptyView;

    /**
     * Set by showBalance when the balance is above 0; it decides whether the balance row appears
     * when the other pay ways are expanded.
     */
    private boolean hasBalance;
    /**
     * Created only when the intent carries a coupon, and null otherwise.
     */
    FZCouponPayVH couponVH;

    @Override
    public void setLabelType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 42780, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only type 1 swaps the two labels and re-shows the current title; any other type leaves
        // the views as laid out.
        if (type == 1) {
            mTvLableTitle.setText(R.string.mail_address);
            mTvLableCount.setText(R.string.pay_out_strategy);
            pay_title.setText(title);
        }
    }

    /**
     * Fills the page from the intent. It calls the presenter on every path, so it must run after
     * the presenter is bound, and after ButterKnife binding.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //coupon
        if (getIntent().getSerializableExtra("coupon") != null) {
            // The coupon is stored in the presenter, which is where updatePayButton and the
            // listener below read it from.
            presenter.setCoupon((FZCoupon) getIntent().getSerializableExtra("coupon"));
            couponVH = new FZCouponPayVH(new FZCouponPayVH.CouponPayListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCouponSelected(boolean isSelected, FZCoupon coupon) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), coupon}, this, changeQuickRedirect, false, 42791, new Class[]{boolean.class, FZCoupon.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Ticking or unticking the coupon updates its flag and recomputes the button
                    // total.
                    presenter.getCoupon().isSelected = isSelected;
                    updatePayButton();
                }
            });
            couponVH.attachTo(mLayoutCoupon);
            couponVH.bindCoupon((FZCoupon) getIntent().getSerializableExtra("coupon"), 0);
            // The coupon starts selected, both in the holder's view and on the coupon object the
            // presenter returns.
            couponVH.setSelected(true);
            presenter.getCoupon().isSelected = true;
            // price and vipPrice are still 0 here, so the text is provisional; later calls in the
            // else branch, onVipUpdated or showMockExamDetail redraw it with real prices.
            updatePayButton();
        }

        payWhat = getIntent().getIntExtra("pay_what_tyap", 0);

        // The presenter receives the purchase kind here; the activity's own payType field is the
        // payment method and is a separate value.
        presenter.setPayType(payWhat);

        // Kinds 4 and 6 read no title or price from the intent, so the labels and prices keep
        // their defaults until something else sets them.
        if (payWhat == 4) {
            presenter.loadPackageMode();
            mLayoutStrategyCount.setVisibility(View.GONE);
        } else if (payWhat == 6) {
            presenter.loadAlbum(getIntent().getStringExtra("album_id"));
            mLayoutStrategyCount.setVisibility(View.GONE);
        } else {
            if (payWhat == 5) {
                //隐藏策略个数，显示封面
                mLayoutStrategyCount.setVisibility(View.GONE);
                mImgCover.setVisibility(View.VISIBLE);
            }
            int count = getIntent().getIntExtra("count", 0);
            title = getIntent().getStringExtra("title");
            pay_title.setText(title);
            price = getIntent().getFloatExtra("price", 0f);
            vipPrice = getIntent().getFloatExtra("vip_price", 0f);
            albumId = getIntent().getStringExtra("album_id");
            // vipPrice goes through string concatenation, so 12.5f prints as 12.5, while pay_price
            // is fixed to two decimals, so 12.5f becomes ¥12.50.
            member_price.setText(getString(R.string.vip_pay_price, vipPrice + ""));
            pay_price.setText("¥" + String.format("%.2f", price));
            if (payWhat == 1) {
                int validity = getIntent().getIntExtra("validity", -1);
                // A negative or missing validity (default -1) means valid forever; otherwise the
                // number, for example 30, is formatted into the validity string.
                if (validity < 0) {
                    mTvValidity.setText(R.string.forever_valid);
                } else {
                    mTvValidity.setText(getString(R.string.validity, validity));
                }
                mLayoutValidity.setVisibility(View.VISIBLE);
            } else if (payWhat == 5) {
                //timeSpan 数值 <0 代表永久
                int timespan = getIntent().getIntExtra("validity", -1);
                // Same negative-means-forever rule as kind 1, but the count is formatted with the
                // to_fixed_day string instead.
                if (timespan < 0) {
                    mTvValidity.setText(R.string.forever_valid);
                } else {
                    mTvValidity.setText(getString(R.string.to_fixed_day, timespan));
                }
                mLayoutValidity.setVisibility(View.VISIBLE);
            } else {
                mLayoutValidity.setVisibility(View.GONE);
            }


            pay_price.getPaint().setFakeBoldText(true);

            updatePayButton();
            // Non-VIP users see how much VIP would save: a price of 50 and a vipPrice of 35 put 15
            // into for_save_money.
            if (!FZLoginManager.getInstance().getUser().isVip()) {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText(getString(R.string.for_save_money, price - vipPrice));
            }
            // The "" + prefix turns a null title or id into the text "null" rather than passing
            // null to the presenter.
            presenter.addParam("course_name", "" + title);
            presenter.addParam("course_id", "" + albumId);
        }
    }

    /**
     * Lays an empty/loading view over pay_root with a white background; retry shows its loading
     * state and reloads. It must run before hideEmptyView, showEmptyMessage or hideProgress, which
     * all use emptyView.
     */
    private void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView = new FZEmptyView(this);
        emptyView.getView().setBackgroundColor(getResources().getColor(R.color.white));
        emptyView.attachToContainer(pay_root);
        emptyView.setOnRetryListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42790, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still recorded for analytics on the patched path, so each tap
                    // is tracked exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideEmptyView();
                presenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Decides whether the button quotes the VIP price: normally just the user's VIP status, and
     * when payType is 4, also requires a positive vipPrice.
     */
    private boolean isVipPayable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42783, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (payType == 4) {
            return vipPrice > 0 && FZLoginManager.getInstance().getUser().isVip();
        } else {
            return FZLoginManager.getInstance().getUser().isVip();
        }
    }

    /**
     * Redraws the button total from four cases: coupon selected or not, crossed with the VIP price
     * or the full price. With a selected coupon the amount text comes from couponMoneyStr;
     * otherwise it is the price to two decimals, so a vipPrice of 19.9 shows as 19.90.
     */
    private void updatePayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.getCoupon() != null && presenter.getCoupon().isSelected) {
            if (isVipPayable()) {
                pay_btn.setText("确认支付  " + presenter.getCoupon().couponMoneyStr(vipPrice) + "元");
            } else {
                pay_btn.setText("确认支付  " + presenter.getCoupon().couponMoneyStr(price) + "元");
            }
        } else {
            if (isVipPayable()) {
                pay_btn.setText("确认支付  " + String.format("%.2f", vipPrice) + "元");
            } else {
                pay_btn.setText("确认支付  " + String.format("%.2f", price) + "元");
            }
        }
    }

    /**
     * Switches the empty view into its loading state; hideProgress clears it again with
     * hideLoading.
     */
    public void hideEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override
    public void onVipUpdated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the user becomes VIP, the save-money prompt disappears, the button is re-priced
        // for the VIP case, and the balance check runs again against vipPrice.
        mTvOpenVip.setVisibility(View.GONE);
        updatePayButton();
        showBalance(presenter.getBalance());
    }

    @Override
    public void showEmptyMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 42778, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        emptyView.showToast(message);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes both the wait dialog from showProgress and the empty view's loading state, so one
        // call ends either kind of wait.
        dismissWaitDialog();
        emptyView.hideLoading();
    }

    /**
     * One handler covers the payment method rows, the expand row, the pay button and the open-VIP
     * link; the numeric id is matched as written in the switch.
     */
    @OnClick({R.id.pay_balancePay_choice_relative, 2131299492, R.id.layout_wechat_pay, R.id.layout_other_pay_way, R.id.pay_btn, R.id.tv_open_vip})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42785, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Each method row sets payType, shows the yes image on its own check and the no image
            // on the other two, so exactly one method looks chosen.
            case R.id.pay_balancePay_choice_relative:
                payType = 0;
                pay_balancePay_choice.setBackgroundResource(R.drawable.pay_choice_yes);
                pay_aliPay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                pay_wxPay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                break;
            case 2131299492:
                payType = 1;
                pay_balancePay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                pay_aliPay_choice.setBackgroundResource(R.drawable.pay_choice_yes);
                pay_wxPay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                break;
            case R.id.layout_wechat_pay:
                payType = 3;
                pay_balancePay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                pay_aliPay_choice.setBackgroundResource(R.drawable.pay_choice_no);
                pay_wxPay_choice.setBackgroundResource(R.drawable.pay_choice_yes);
                break;
            case R.id.layout_other_pay_way:
                // Expanding the other pay ways reveals the row for payType 1 and, only if
                // showBalance saw a positive balance, the balance row; the expand row then hides
                // itself.
                mLayoutAlipayPay.setVisibility(View.VISIBLE);
                pay_balancePay_relative.setVisibility(hasBalance ? View.VISIBLE : View.GONE);
                mLayoutOtherPayWay.setVisibility(View.GONE);
                break;
            case R.id.pay_btn:
                //支付
                showProgress();
                // VIP users pay vipPrice, or go through payFree when it is 0; everyone else pays
                // price. The coupon is not an argument here, because the presenter holds it from
                // setCoupon.
                if (FZLoginManager.getInstance().getUser().isVip()) {
                    if (vipPrice == 0) {
                        presenter.payFree();
                    } else {
                        presenter.payCourse(albumId, vipPrice, payType);
                    }
                } else {
                    presenter.payCourse(albumId, price, payType);
                }
                YouMengEvent.trackSimpleEvent("dubbingtips_pay");
                FZSensorsTrack.trackEventFromMap("purchase_course_click", presenter.getTrackParams());
                break;
            case R.id.tv_open_vip:
                // Tracking errors are swallowed so they cannot block the jump to the VIP purchase
                // page.
                try {
                    FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "课程购买页");
                } catch (Exception e) {

                }
                FZVipPayActivity.createJumpIntent(activity, null, null, null).start();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 42786, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42771, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_v2);
        // setContentView and ButterKnife.bind must come before anything touches a view field.
        ButterKnife.bind(this);
        // pay_what_tyap 为 6 时固定横屏
        if (getIntent().getIntExtra("pay_what_tyap", 0) == 6) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mTvTitle.setText("购买详情");
        initEmptyView();
        // The new presenter is not kept here: the field is assigned only through setPresenter and
        // bindPresenter, so this construction must reach them before initData runs.
        new FZPayPresenter(this, this);
        initData();
        // The loading state goes up before loadData, and hideProgress clears it when showBalance
        // or showToast is called.
        hideEmptyView();
        presenter.loadData();
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Errors from unsubscribe are ignored so that super.onDestroy always runs.
            presenter.unsubscribe();
        } catch (Exception e) {

        }
        super.onDestroy();

    }

    public void bindPresenter(FZIPayPresenter presenter) {
        // Holds the presenter that every other method here calls into.
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(FZIPayPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42788, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bindPresenter(presenter);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWaitDialog();
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 42777, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(this, message);
        // Every text message also ends the wait, so any reported result releases both the dialog
        // and the loading view.
        hideProgress();
    }

    @Override
    public void showToast(int message) {

    }

    @Override
    public void showBalance(float balance) {
        if (PatchProxy.proxy(new Object[]{new Float(balance)}, this, changeQuickRedirect, false, 42774, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The wait always ends first. A positive balance is compared with the price this user
        // would pay: a balance of 30 with a vipPrice of 25 and a price of 40 lets a VIP pay (30 ≥
        // 25), but for others it disables the row and shows balance_not_enough (30 < 40).
        hideProgress();
        if (balance > 0) {
            hasBalance = true;
            boolean payable;
            if (FZLoginManager.getInstance().getUser().isVip()) {
                payable = balance >= vipPrice;
            } else {
                payable = balance >= price;
            }
            pay_balancePay_value.setText(String.format("%.2f", balance));
            pay_balancePay_choice_relative.setEnabled(payable);
            balance_title.setEnabled(payable);
            if (payable) {
                balance_title.setText(R.string.banlance_pay);
            } else {
                balance_title.setText(R.string.balance_not_enough);
            }
        } else {
            // 如果余额为0 隐藏支付方式的余额支付
            pay_balancePay_choice_relative.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMockExamDetail(FZMockExamPayDetail pd) {
        if (PatchProxy.proxy(new Object[]{pd}, this, changeQuickRedirect, false, 42782, new Class[]{FZMockExamPayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the title and prices with the mock exam's desc, amount and discount, then
        // re-prices the button. A discount of 0 hides the member price and skips the save-money
        // prompt; otherwise non-VIP users see amount minus discount, for example 99 − 79 = 20.
        title = pd.desc;
        pay_title.setText(title);
        vipPrice = pd.discount;
        price = pd.amount;
        if (vipPrice == 0) {
            member_price.setVisibility(View.GONE);
        } else {
            member_price.setVisibility(View.VISIBLE);
            member_price.setText(getString(R.string.vip_pay_price, vipPrice + ""));
            if (!FZLoginManager.getInstance().getUser().isVip()) {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText(getString(R.string.for_save_money, price - vipPrice));
            }
        }
        // Here the price goes through the yuan string resource, not the ¥ and %.2f format used in
        // initData.
        pay_price.setText(getString(R.string.yuan, price));

        updatePayButton();
        mLayoutValidity.setVisibility(View.VISIBLE);
        // The validity row is always shown for a mock exam, with pd.days formatted by to_fixed_day
        // and a fixed introduction text.
        mTvValidity.setText(getString(R.string.to_fixed_day, pd.days));
        mTvIntroduce.setText(R.string.test_introduce);
    }

}
