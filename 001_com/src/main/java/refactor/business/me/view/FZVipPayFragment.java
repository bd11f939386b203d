/*
 * Shows the VIP purchase screen. The user picks a price plan, a concession or coupon, and a pay
 * way, and the presenter starts the payment and reports the result through the View callbacks. The
 * presenter fills the screen through showPrices, showConcession, showPayWays and setBalance. Each
 * plan selection, from data or from a click, goes through onPriceSelected, which updates the
 * concession, then the coupon, then balance availability and the button text, in that order.
 * Concession and coupon exclude each other, both on screen and in the presenter. The payParams map
 * is shared across selections, clicks and pay results and is sent as analytics properties each
 * time.
 */
package refactor.business.me.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.module.dub.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.justalk.mtc.SimpleDialog;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayItem;
import refactor.business.commonPay.base.PayWayLayout;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.commonPay.coupon.FZCouponPayVH;
import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZVipPayContract;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipPayPrice;
import refactor.business.me.view.viewholder.FZVipPayPriceVH;
import refactor.common.abTest.FZABTestRequest;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZUtils;
import refactor.service.FZUpdateUserInfoService;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.pay.UPay;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVipPayFragment extends FZBaseFragment<FZVipPayContract.Presenter> implements FZVipPayContract.View {

    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView; the bound views
     * below are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.prilavex.peiyin.R.id.img_help)
    ImageView mImgHelp;
    @BindView(R.id.layout_title)
    View mLayoutTitle;
    @BindView(com.prilavex.peiyin.R.id.scroll_view)
    FZObservableScrollView mScrollView;

    @BindView(com.prilavex.peiyin.R.id.img_head)
    ImageView mImgHead;
    @BindView(com.prilavex.peiyin.R.id.tv_name)
    TextView mTvName;
    @BindView(com.prilavex.peiyin.R.id.tv_tip)
    TextView mTvTip;
    @BindView(com.prilavex.peiyin.R.id.tv_yidong_tip)
    TextView mTvYiDongTip;


    @BindView(com.prilavex.peiyin.R.id.layout_cover)
    View mLayoutCover;

    @BindView(com.prilavex.peiyin.R.id.rv_pay_price)
    RecyclerView mRvPayPrice;

    @BindView(com.prilavex.peiyin.R.id.tv_privilege_title)
    TextView mTvPrivilegeTitle;
    @BindView(com.prilavex.peiyin.R.id.rv_vip_privilege)
    RecyclerView mRvVipPrivilege;

    @BindView(com.prilavex.peiyin.R.id.layout_concession)
    View mLayoutConcession;
    @BindView(com.prilavex.peiyin.R.id.img_check_concession)
    ImageView mImgCheckConcession;
    @BindView(com.prilavex.peiyin.R.id.tv_concession_title)
    TextView mTvConcessionTitle;
    @BindView(com.prilavex.peiyin.R.id.tv_concession_desc)
    TextView mTvConcessionDesc;
    @BindView(com.prilavex.peiyin.R.id.tv_concession_count)
    TextView mTvConcessionCount;

    @BindView(com.prilavex.peiyin.R.id.layout_pay_way)
    PayWayLayout mPayWayLayout;
    @BindView(com.prilavex.peiyin.R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(com.prilavex.peiyin.R.id.tv_pay)
    TextView mTvPay;

    @BindView(com.fz.module.learn.R.id.view_line)
    View mViewLine;

    @BindView(com.prilavex.peiyin.R.id.view_privilege_split)
    View mViewPrivilegeSplit;
    @BindView(com.prilavex.peiyin.R.id.view_concession_split)
    View mViewConcessionSplit;
    @BindView(com.prilavex.peiyin.R.id.layoutCoupon)
    LinearLayout mLayoutCoupon;
    /**
     * Built lazily for the first non-null coupon and reused for every later price selection.
     */
    FZCouponPayVH couponPayVH;

    /**
     * Shown by showOrderRequesting and dismissed by hideProgress, onPayFailed or onPaySuccess.
     */
    private ProgressDialog progressDialog;
    private FZIEmptyView emptyView;

    private CommonRecyclerAdapter<FZVipPayPrice> priceAdapter;
    /**
     * Position of the chosen plan, starting at 0; passed to getCoupon when selecting and to pay
     * together with the pay way.
     */
    private int selectedIndex;
    /**
     * List price of the selected plan from getPayPriceFloat; the figure on the pay button is
     * mPresenter.getPayPrice(payPrice) instead.
     */
    private float payPrice;
    /**
     * True when the selected plan reports isMoon(); such plans disable the pay-way choice and are
     * paid through a web page.
     */
    private boolean moonSelected;
    /**
     * Mirrors the concession check box; every change is also pushed to the presenter with
     * setIsConcessionSelected.
     */
    private boolean concessionSelected;
    /**
     * Set only by the pay click for moon plans, from isYiDongMoon; once true, every later onResume
     * asks the presenter to refresh the user.
     */
    private boolean refreshOnResume;
    /**
     * Remembers which title bar style is applied, so the scroll listener restyles only when the
     * offset crosses the threshold, not on every scroll event.
     */
    private boolean titleBarDark;
    /**
     * Description of the plan that arrives flagged as selected, reported as member_package_Type in
     * trackPageView; stays null if no entry arrives flagged.
     */
    private String packageDesc;

    /**
     * Analytics properties that build up over the screen's life; keys are overwritten, never
     * cleared, so payment_method keeps its last value until something replaces it.
     */
    private Map<String, Object> payParams = new HashMap<>();
    /**
     * Read from the pay-way layout at click time and reused if the balance confirmation dialog is
     * accepted later.
     */
    private PayWayItem selectedPayWay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.prilavex.peiyin.R.layout.fz_fragment_vip_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        FZSensorsTrack.track("vip_open_pay", "vip_pay", "会员支付页访问");

        // From KITKAT on, the title bar is pushed down by the status bar height so it sits below
        // the status bar instead of under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();
            layoutParams.topMargin = FZSystemBarHelper.getStatusBarHeight(mActivity);
            mLayoutTitle.setLayoutParams(layoutParams);
        }

        progressDialog = new ProgressDialog(mActivity);
        this.emptyView = new FZEmptyView(mActivity);
        emptyView.attach((ViewGroup) view);
        // Retry hides the content and shows loading again before subscribe, the same state
        // onViewCreated sets, so showPrices or showLoadFailure can switch it back.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                mScrollView.setVisibility(View.GONE);
                emptyView.showLoading();
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        // Stays disabled until showPrices runs, so no pay click can reach the presenter before
        // prices exist.
        mTvPay.setEnabled(false);

        priceAdapter = new CommonRecyclerAdapter<FZVipPayPrice>() {
            @Override
            public BaseViewHolder<FZVipPayPrice> a(int viewType) {
                return new FZVipPayPriceVH(mPresenter.getPriceCount());
            }
        };
        mRvPayPrice.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPayPrice.setAdapter(priceAdapter);
        mRvPayPrice.setNestedScrollingEnabled(false);
        priceAdapter.a(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This check runs before the selection loop, so a rejected click shows a toast and
                // leaves the previous selection, payPrice and payParams untouched.
                if (priceAdapter.c(position).isMoon() && !mPresenter.isCanMoon()) {
                    ToastUtils.show(mActivity, com.prilavex.peiyin.R.string.tip_unsubscribe);
                    return;
                }

                // Selection flags change on several rows at once, so the whole data set is
                // notified rather than one item; onPriceSelected runs last so the rest of the
                // screen follows the new choice.
                for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                    priceAdapter.c(i).setSelected(i == position);
                }
                priceAdapter.notifyDataSetChanged();
                onPriceSelected(priceAdapter.c(position), position);
            }
        });

        //协议
        int agreeIndex = mTvAgreement.getText().toString().indexOf("《");
        // Colors the agreement text from the first 《 mark to the end. The text must contain that
        // mark: indexOf would return -1 and setSpan rejects a negative start.
        Spannable spannable = new SpannableString(mTvAgreement.getText());
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.fz.lib.style.R.color.c1)),
                agreeIndex, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannable);

        // The cover height follows the screen width at a 75:29 ratio with integer division; for
        // example, a 1080 px wide screen gives 1080 * 29 / 75 = 417 px.
        ViewGroup.LayoutParams layoutParams = mLayoutCover.getLayoutParams();
        layoutParams.height = FZScreenUtils.getScreenWidth(mActivity) * 29 / 75;
        mLayoutCover.setLayoutParams(layoutParams);

        mTvTitle.setText(getTitleText());
        mScrollView.setScrollViewListener(new FZObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FZObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Once the scroll offset reaches the status bar height (say 72 px), the bar turns
                // opaque white with grey icons and dark status text; below that it returns to
                // transparent with white icons and light text.
                if (y >= FZSystemBarHelper.getStatusBarHeight(mActivity)) {
                    if (!titleBarDark) {
                        mLayoutTitle.setBackgroundColor(0xffffffff);
                        mImgBack.setImageResource(com.fz.lib.base.R.drawable.ic_back_grey);
                        mTvTitle.setTextColor(ContextCompat.getColor(mActivity, com.fz.lib.ui.R.color.c3));
                        mImgHelp.setImageResource(com.prilavex.peiyin.R.drawable.icon_question);
                        mViewLine.setVisibility(View.VISIBLE);

                        // Where isDarkFontSupported is false, the status bar is painted black
                        // rather than white; setDarkFont is called in both cases.
                        if (!FZSystemBarHelper.isDarkFontSupported()) {
                            FZSystemBarHelper.setStatusBarColor(mActivity, Color.BLACK, 0.0f);
                        } else {
                            FZSystemBarHelper.setStatusBarColor(mActivity, Color.WHITE, 0.0f);
                        }
                        FZSystemBarHelper.setDarkFont(mActivity);

                        titleBarDark = true;
                    }
                } else {
                    if (titleBarDark) {
                        mLayoutTitle.setBackgroundColor(0x00000000);
                        mImgBack.setImageResource(com.prilavex.peiyin.R.drawable.ic_back_white);
                        mTvTitle.setTextColor(ContextCompat.getColor(mActivity, com.fz.lib.ui.R.color.white));
                        mImgHelp.setImageResource(com.prilavex.peiyin.R.drawable.clock_icon_question);
                        mViewLine.setVisibility(View.GONE);
                        FZSystemBarHelper.setStatusBarColor(mActivity, Color.TRANSPARENT, 0.0f);
                        FZSystemBarHelper.setLightFont(mActivity);

                        titleBarDark = false;
                    }
                }
            }
        });
        // The header shows the logged-in user from FZLoginManager at once, without waiting for the
        // presenter's load.
        showUserInfo();

        setupPayWayListener();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden behind the loading view until the presenter answers with showPrices
        // or showLoadFailure.
        mScrollView.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment callback is registered again on every resume rather than once, so it points
        // at this presenter whenever the fragment returns to the foreground.
        UPay.setCallback(mPresenter);
        if (refreshOnResume) {
            mPresenter.refreshUser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the moon web page started from the pay click; only a RESULT_OK from it
        // counts as a finished subscription and closes the screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ToastUtils.show(mActivity, com.prilavex.peiyin.R.string.subscribe_success);
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Expects getUser to return a user. VIP users get the colored logo and their formatted end
     * date; others get the grey logo and a not-opened message.
     */
    protected void showUserInfo() {
        FZUser user = FZLoginManager.getInstance().getUser();
        mTvName.setText(user.nickname);
        FZImageLoadHelper.create().loadCircleImage(mActivity, mImgHead, user.avatar);

        if (user.isVip()) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, com.prilavex.peiyin.R.drawable.ic_vip_logo, 0);
            mTvTip.setText(getString(com.prilavex.peiyin.R.string.expire, FZAppUtils.formatDate(user.getVipEndTimeStr())));
        } else {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, com.prilavex.peiyin.R.drawable.module_viparea_ic_vip_logo_gray, 0);
            mTvTip.setText(com.prilavex.peiyin.R.string.not_yet_opened);
        }
    }

    /**
     * Enables and pre-checks the concession row whenever the presenter allows it for this price,
     * and unchecks it otherwise, dimming the row to alpha 0.2. Because it always overwrites
     * concessionSelected, a manual uncheck is lost on the next price selection.
     */
    private void updateConcession(String priceId) {
        boolean canUseConcession = mPresenter.isConcessionEnable(priceId);
        mLayoutConcession.setEnabled(canUseConcession);
        mLayoutConcession.setAlpha(canUseConcession ? 1.0f : 0.2f);
        concessionSelected = canUseConcession;
        mImgCheckConcession.setSelected(concessionSelected);
        mPresenter.setIsConcessionSelected(concessionSelected);
    }

    /**
     * Balance availability uses the price argument, while the button text runs the payPrice field
     * through getPayPrice; every caller passes payPrice, so both use the same figure.
     */
    private void refreshPayPrice(Float price) {
        boolean isBalanceEnough = mPresenter.isBalanceEnough(price);
        mPayWayLayout.setBalanceEnable(isBalanceEnough);
        float realPrice = mPresenter.getPayPrice(payPrice);
        mTvPay.setText(getString(com.prilavex.peiyin.R.string.confirm_pay_f, realPrice));
    }

    /**
     * Moon plans pass false here, disabling the pay-way choice.
     */
    private void setPayWayEnabled(boolean enabled) {
        mPayWayLayout.setPayWayEnable(enabled);
    }

    /**
     * Steps run in a fixed order. updateConcession sets the presenter's concession flag, and
     * updateCoupon then reads that flag to decide whether to preselect the coupon. refreshPayPrice
     * comes after both, so getPayPrice is asked only once the presenter holds this price's
     * concession flag and coupon.
     */
    private void onPriceSelected(FZVipPayPrice price, int index) {
        selectedIndex = index;
        moonSelected = price.isMoon();
        if (moonSelected) {
            // Moon plans overwrite payment_method with a fixed label; for other plans it keeps
            // whatever the pay-way listener last wrote.
            payParams.put("payment_method", "包月");
        }

        // The extra tip shows only for moon plans when the presenter reports isYiDongMoon; a click
        // on it opens a fixed web page.
        if (moonSelected && mPresenter.isYiDongMoon()) {
            mTvYiDongTip.setVisibility(View.VISIBLE);
        } else {
            mTvYiDongTip.setVisibility(View.GONE);
        }

        payPrice = price.getPayPriceFloat();
        updateConcession(price.id);
        updateCoupon(mPresenter.getCoupon(index));

        refreshPayPrice(payPrice);
        setPayWayEnabled(!moonSelected);
        // Recorded on each selection, so the click and result events report the plan chosen last.
        payParams.put("actual_payment_price_new2", payPrice);
        payParams.put("purchase_type", price.desc);
    }

    /**
     * Called by the presenter once prices are loaded; enables the pay button and swaps the loading
     * view for the content.
     */
    @Override
    public void showPrices(List<FZVipPayPrice> prices) {
        mTvPay.setEnabled(true);
        emptyView.showContent();
        mScrollView.setVisibility(View.VISIBLE);
        priceAdapter.a(prices);

        // Uses the first entry flagged selected; if none is flagged, selectedIndex keeps its
        // previous value, 0 on the first load. The list must not be empty, since get throws on an
        // out-of-range index.
        for (FZVipPayPrice price : prices) {
            if (price.isSelected()) {
                selectedIndex = prices.indexOf(price);
                packageDesc = price.desc;
                break;
            }
        }
        FZVipPayPrice price = prices.get(selectedIndex);
        price.setSelected(true);
        // The initial selection goes through the same onPriceSelected path as a click, so
        // concession, coupon and button text are ready before the user acts.
        onPriceSelected(price, selectedIndex);
        mTvPay.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first concession is shown. Its amount gets a ¥ prefix sized 12 dp (AbsoluteSizeSpan
     * with dip true) over the first character only. When isNotEmpty is false, nothing on screen
     * changes.
     */
    @Override
    public void showConcession(List<FZVipPackage.Concession> concessions, String conProductId) {
        if (FZUtils.isNotEmpty(concessions)) {
            mLayoutConcession.setVisibility(View.VISIBLE);
            mViewConcessionSplit.setVisibility(View.VISIBLE);

            FZVipPackage.Concession concession = concessions.get(0);
            mTvConcessionTitle.setText(concession.title);
            mTvConcessionDesc.setText(concession.desc);
            SpannableString priceSpan = new SpannableString("¥" + concession.getAmount());
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvConcessionCount.setText(priceSpan);
            updateConcession(conProductId);
        }
    }

    /**
     * A null coupon hides the row and clears the presenter's coupon. Otherwise the holder is built
     * once, bound to the row, and its auto-select is fixed by whether the concession row is
     * visible at that moment; later calls only rebind the coupon.
     */
    private void updateCoupon(FZCoupon coupon) {
        if (coupon == null) {//无优惠券
            mLayoutCoupon.setVisibility(View.GONE);
            mPresenter.setSelCoupon(null);
        } else {//有优惠券
            mLayoutCoupon.setVisibility(View.VISIBLE);
            if (couponPayVH == null) {
                couponPayVH = new FZCouponPayVH(new FZCouponPayVH.CouponPayListener() {
                    @Override
                    public void onCouponSelected(boolean isSel, FZCoupon coupon) {
                        if (isSel) {
                            concessionSelected = false;
                            mImgCheckConcession.setSelected(concessionSelected);
                            mPresenter.setIsConcessionSelected(concessionSelected);
                        }

                        if (isSel) {
                            mPresenter.setSelCoupon(coupon);
                        } else {
                            mPresenter.setSelCoupon(null);
                        }
                        refreshPayPrice(payPrice);
                    }
                });
                couponPayVH.a(mLayoutCoupon);
                //如果可以选支教，就不选优惠券
                if (mLayoutConcession.getVisibility() == View.VISIBLE) {
                    couponPayVH.setAutoSelect(false);
                } else {
                    couponPayVH.setAutoSelect(true);
                }
            }
            couponPayVH.a(coupon, 0);
            // Preselects the coupon unless the presenter has a concession that is currently
            // checked, as when updateConcession has just checked it for this price; the holder
            // state and the presenter's coupon are set together in both branches.
            if (mPresenter.isHasConcession() && mPresenter.isConcessionSelected()) {
                couponPayVH.setCouponSelected(false);
                mPresenter.setSelCoupon(null);
            } else {
                couponPayVH.setCouponSelected(true);
                mPresenter.setSelCoupon(coupon);
            }
        }
    }

    /**
     * Only the shown amount; whether balance can be chosen is set separately by setBalanceEnabled
     * and refreshPayPrice.
     */
    @Override
    public void setBalance(float balance) {
        mPayWayLayout.setBalance(balance);
    }

    @Override
    public void setBalanceEnabled(boolean enabled) {
        mPayWayLayout.setBalanceEnable(enabled);
    }

    @Override
    public void onStatusMessage(String msg) {

    }


    /**
     * Shows the error state with its retry and hides the pay button; the scroll content was
     * already hidden by onViewCreated or the retry listener.
     */
    @Override
    public void showLoadFailure() {
        emptyView.showError();
        mTvPay.setVisibility(View.GONE);
    }

    /**
     * Adds the failure cause, the success flag and purchase counters to payParams and sends the
     * vip_purchase event before dismissing progress. buy_history_number is the presenter's count
     * plus one, so a first purchase with count 0 reports 1 and course_is_First_opened true.
     */
    @Override
    public void onPayFailed(String msg) {
        payParams.put("cause_of_failure", msg);
        payParams.put("is_success", false);
        payParams.put("buy_history_number", mPresenter == null ? 0 : mPresenter.getBuy_history_number() + 1);
        payParams.put("course_is_First_opened", mPresenter.getBuy_history_number() == 0);
        payParams.put("from", mPresenter.getJumpFrom());
        putCouponParams();
        FZSensorsTrack.trackProperties("vip_purchase", payParams);
        progressDialog.dismiss();
        showMessage(msg);
        //vip购买
        try {
            // Any exception while building this second event, such as from getPayPackgeInfo, is
            // swallowed so tracking cannot throw out of the failure callback.
            FZSensorsTrack.track("membership_purchase", "membership_purchase", "vip", "membership_menu_classify", mPresenter.getPayPackgeInfo().desc,
                    "membership_type", "VIP", "is_sucess", "否");

        } catch (Exception e) {

        }


    }

    /**
     * Only a toast; payParams is left as it is and no event is sent.
     */
    @Override
    public void onPayCancel() {
        showToast(com.prilavex.peiyin.R.string.pay_cancel);
    }

    /**
     * The purchase event is sent first with the final payParams. The local user is then marked VIP
     * and saved before the broadcast, the service start and the EventBus post, so anything reading
     * the saved user after those signals already sees VIP. The result is set just before
     * finishing, so the caller receives RESULT_OK.
     */
    @Override
    public void onPaySuccess() {
        payParams.put("is_success", true);
        payParams.put("buy_history_number", mPresenter == null ? 0 : mPresenter.getBuy_history_number() + 1);
        payParams.put("course_is_First_opened", mPresenter.getBuy_history_number() == 0);
        payParams.put("from", mPresenter.getJumpFrom());
        putCouponParams();
        FZSensorsTrack.trackProperties("vip_purchase", payParams);
        progressDialog.dismiss();
        FZLoginManager.getInstance().getUser().setIsVip(true);
        FZLoginManager.getInstance().saveCurrentUser();
        FZABTestRequest.getInstance().request(mActivity);

        Intent intent = new Intent();
        intent.setAction("ACTION_VIP_PAY_SUC");
        mActivity.sendBroadcast(intent);

        mActivity.startService(FZUpdateUserInfoService.createIntent(mActivity, true));

        EventBus.getDefault().post(new FZEventVipPaySuccess());

        //vip购买
        try {
            // As in onPayFailed, an exception from this tracking call is swallowed, so the toast,
            // result and finish below still run.
            FZSensorsTrack.track("membership_purchase", "membership_menu_classify", mPresenter.getPayPackgeInfo().desc,
                    "membership_type", "VIP", "is_sucess", "是");

        } catch (Exception e) {

        }

        showToast(com.prilavex.peiyin.R.string.toast_pay_success);
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Hands all success handling to onPaySuccess, which finishes the activity; the event is logged
     * after that returns.
     */
    @Override
    public void onPayCompleted() {
        showToast(com.prilavex.peiyin.R.string.toast_pay_success);
        onPaySuccess();
        YouMengEvent.onEvent("vippay_success");
    }

    /**
     * Only changes the dialog text; the dialog is shown by showOrderRequesting.
     */
    @Override
    public void showPaying() {
        progressDialog.setMessage(getString(com.prilavex.peiyin.R.string.paying));

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * PayWayLayout draws the list; selection changes reach payParams through the listener from
     * setupPayWayListener.
     */
    @Override
    public void showPayWays(List<PayWay> payWays) {
        mPayWayLayout.setPayWayItemList(payWays);
    }

    /**
     * Adds the purchase type and package description to the presenter's page properties;
     * packageDesc is null if this runs before showPrices finds a flagged plan.
     */
    @Override
    public void trackPageView(Map<String, Object> pageParams) {
        pageParams.put("membership_purchase_type", getPurchaseType());
        pageParams.put("member_package_Type", packageDesc);
        FZSensorsTrack.trackProperties("membership_purchasepage", pageParams);
    }

    @Override
    public void showOrderRequesting() {
        progressDialog.setMessage(getString(com.prilavex.peiyin.R.string.request_order));
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * This and getPurchaseType are non-final, so a subclass can change the title and the tracked
     * purchase type without touching the payment flow.
     */
    public String getTitleText() {
        return "VIP会员";
    }

    protected String getPurchaseType() {
        return "vip";
    }

    /**
     * Single handler for the bound views; the auto-track call after the switch runs for every
     * case.
     */
    @OnClick({R.id.img_back, com.prilavex.peiyin.R.id.img_help, com.prilavex.peiyin.R.id.layout_concession, com.prilavex.peiyin.R.id.tv_yidong_tip, com.prilavex.peiyin.R.id.tv_agreement, com.prilavex.peiyin.R.id.tv_pay})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case com.prilavex.peiyin.R.id.img_help:
                String helpUrl = mPresenter.getHelpUrl();
                if (!TextUtils.isEmpty(helpUrl)) {
                    startActivity(AptIntent.create(FZIntentCreator.class).webViewActivity(mActivity, helpUrl, ""));
                }
                break;
            // Checking the concession clears any selected coupon, in both the holder and the
            // presenter; unchecking leaves the coupon unselected. The price is rebuilt either way.
            case com.prilavex.peiyin.R.id.layout_concession:
                concessionSelected = !concessionSelected;
                mImgCheckConcession.setSelected(concessionSelected);
                mPresenter.setIsConcessionSelected(concessionSelected);
                if (concessionSelected) {
                    if (couponPayVH != null) {
                        couponPayVH.setCouponSelected(false);
                        mPresenter.setSelCoupon(null);
                    }
                }
                refreshPayPrice(payPrice);
                break;
            case com.prilavex.peiyin.R.id.tv_yidong_tip:
                startActivity(AptIntent.create(FZIntentCreator.class).webViewActivity(mActivity, "http://h5.migufun.com/vip?from=40384439225", ""));
                break;
            case com.prilavex.peiyin.R.id.tv_agreement:
                startActivity(AptIntent.create(FZIntentCreator.class).webViewActivity(mActivity, mPresenter.getAgreementUrl(), ""));
                break;
            // Moon plans open the presenter's moon page for request code 1 and note whether to
            // refresh the user on resume. Other plans pay directly, except pay-way type 0, which
            // the listener labels as balance and which asks for confirmation first. The click
            // events go out in every branch, with payParams as it stands before payment.
            case com.prilavex.peiyin.R.id.tv_pay:
                selectedPayWay = mPayWayLayout.getSelectedPayWay();
                int type = mPayWayLayout.getPayWayType();
                if (moonSelected) {
                    refreshOnResume = mPresenter.isYiDongMoon();
                    startActivityForResult(WebViewActivity.createIntent(mActivity, mPresenter.getMoonUrl(), "", 0), 1);
                } else {
                    if (type == 0) {
                        showBalancePayDialog();
                    } else {
                        mPresenter.pay(selectedPayWay, selectedIndex);
                    }
                }

                YouMengEvent.onEvent("vippay");
                FZSensorsTrack.trackProperties("vip_open_pay_click", payParams);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The message shows the presenter's computed price; only confirm calls pay, with the pay way
     * and index captured at click time, and cancel does nothing.
     */
    private void showBalancePayDialog() {
        new com.prilavex.peiyin.justalk.mtc.SimpleDialog(getContext(),
                getString(com.prilavex.peiyin.R.string.balance_pay_vip_tip,
                        mPresenter.getPayPrice(payPrice)), new com.prilavex.peiyin.justalk.mtc.SimpleDialog.onButtonClick() {
            @Override
            public void onConfirm() {
                mPresenter.pay(selectedPayWay, selectedIndex);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Maps pay-way types to payment_method labels: 1, 3 and 0 each get a fixed name, and any other
     * type writes an empty string.
     */
    private void setupPayWayListener() {
        mPayWayLayout.setOnPayWaySelectListener(new PayWayLayout.OnPayWaySelectListener() {
            @Override
            public void onPayWaySelected(PayWayItem payWayItem) {
                String methodName = "";
                switch (payWayItem.getType()) {
                    case 1:
                        methodName = "支付宝";
                        break;
                    case 3:
                        methodName = "微信";
                        break;
                    case 0:
                        methodName = "余额";
                        break;
                }
                payParams.put("payment_method", methodName);
            }
        });
    }

    /**
     * Writes the coupon fields into payParams before each result event. Coupon type 1, and types 9
     * or 10, map to two fixed labels, and rate_type 1 or 2 to two more; other values give empty
     * strings. Without a coupon only is_coupon false is written, so coupon fields from an earlier
     * attempt stay in the map.
     */
    private void putCouponParams() {
        FZCoupon coupon = mPresenter.getSelCoupon();

        if (coupon != null) {
            payParams.put("is_coupon", true);
            payParams.put("coupon_id", coupon.coupon_id);
            payParams.put("coupon_title", coupon.title);
            payParams.put("coupon_description", coupon.description);
            String couponType = "";
            if (coupon.type == 1) {
                couponType = "vip优惠券";
            } else if (coupon.type == 9 || coupon.type == 10) {
                couponType = "svip优惠券";
            }
            payParams.put("coupon_type", couponType);
            String couponWay = "";
            if (coupon.rate_type == 1) {
                couponWay = "立减券";
            } else if (coupon.rate_type == 2) {
                couponWay = "打折券";
            }
            payParams.put("coupon_way", couponWay);
            payParams.put("coupon_deduction_price", coupon.amount);
            payParams.put("coupon_vip_only", coupon.is_vip == 1);
        } else {
            payParams.put("is_coupon", false);
        }
    }
}
