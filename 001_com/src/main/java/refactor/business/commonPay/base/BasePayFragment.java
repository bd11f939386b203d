/*
 * Shows a purchase screen for a pay detail supplied by a BasePayContract.Presenter, and hands the
 * chosen payment way back to that presenter. The presenter drives the view. showLoading, showError
 * and showPayDetail switch between the FZEmptyView and the content, showCoupon adds an optional
 * coupon row, and showPaySuccess, showPayError and showPayCancel report the outcome. A tap on pay
 * reads the way from PayWayLayout: balance payment first passes a confirm dialog, and other ways
 * go straight to presenter.selectPayWay. Each stage also sends an event through a TrackService
 * looked up in onCreate, and most methods first let Robust's PatchProxy take over the call and
 * return early if it does.
 */
package refactor.business.commonPay.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.commonPay.coupon.FZCouponPayVH;
import refactor.business.event.FZEventCoursePaySuccess;
import refactor.business.login.model.FZUser;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.pay.UPay;

public class BasePayFragment extends FZBaseFragment<BasePayContract.Presenter> implements BasePayContract.View {
    /**
     * Robust hook shared by the class: PatchProxy.proxy consults it, and when a patch reports the
     * call as supported, the method body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_album_name)
    TextView mTvAlbumName;
    @BindView(R.id.tv_buy_explain)
    TextView mTvBuyExplain;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.layout_validity)
    LinearLayout mLayoutValidity;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.view_open_vip_hold)
    View mViewOpenVipHold;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.payWayLayout)
    PayWayLayout mPayWayLayout;
    @BindView(R.id.layout_coupon)
    LinearLayout mLayoutCoupon;
    Unbinder unbinder;
    /**
     * Created only when showCoupon receives a non-null coupon, so it stays null on screens without
     * one.
     */
    FZCouponPayVH couponPayVh;

    /**
     * Built in onCreateView and attached over mLayoutRoot; it shows the loading and network-error
     * states while mSvContent and mTvPay are hidden.
     */
    private FZEmptyView emptyView;
    private ProgressDialog progressDialog;
    private AlertDialog confirmDialog;// 确认支付弹框
    // 支付方式：0 余额，1 支付宝，3 微信
    private int payWayType;
    /**
     * Kept from the pay tap so the confirm dialog's positive button can later pass the same choice
     * to the presenter.
     */
    private PayWayItem selectedPayWay;
    private TrackService trackService;
    /**
     * Stored by showPayDetail and read by the click and result tracking calls, which therefore
     * expect showPayDetail to have run first.
     */
    private PayDetail payDetail;

    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void showLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(NoPasswordLoginActivity.createIntent(mActivity));
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same dialog instance serves data loading and balance submission; only the message
        // text differs between the two uses.
        progressDialog.setMessage(getString(R.string.loading_ready));
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class hides its own progress first, and then this fragment's progressDialog is
        // dismissed as well.
        super.hideProgress();
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        // Leaves only the empty view's network-error state on screen; its retry listener, set in
        // onCreateView, asks the presenter to load the data again.
        emptyView.showNetworkError();
        mSvContent.setVisibility(View.GONE);
        mTvPay.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
        mSvContent.setVisibility(View.GONE);
        mTvPay.setVisibility(View.GONE);
    }


    @Override
    public void showPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result event is sent first, while payDetail and the host activity are still in use.
        trackPurchaseResult(payDetail, true, "");
        showToast(R.string.pay_success);
        progressDialog.dismiss();
        // Requests a refresh of the stored user info once the purchase succeeds.
        FZUpdateUserInfoService.startServiceRefresh(mActivity, true);
        // When the presenter holds an intent, it becomes the result data the calling screen
        // receives; otherwise only RESULT_OK is set.
        if (mPresenter.getIntent() != null) {
            mActivity.setResult(Activity.RESULT_OK, mPresenter.getIntent());
        } else {
            mActivity.setResult(Activity.RESULT_OK);
        }
        // 通知课程支付成功
        EventBus.getDefault().post(new FZEventCoursePaySuccess());
        // Closes the screen only after the result is set and the success event has been posted.
        finish();
    }

    @Override
    public void showPayError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 29222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is shown unchanged and is also recorded as the failure cause in the result
        // event.
        showToast(errorMsg);
        trackPurchaseResult(payDetail, false, errorMsg);
    }

    @Override
    public void showPayCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.pay_cancel);
        // Cancellation is tracked as a failed result, with a fixed cause string.
        trackPurchaseResult(payDetail, false, "\u53d6\u6d88");
    }

    @Override
    public void showBalancePayProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressDialog.setMessage(getString(R.string.pay_submitting));
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29209, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Looked up by route path; every track method below calls it, so they rely on this lookup
        // returning a service.
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29210, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) return (View) proxy.result;
        // The layout is inflated without attaching it, then views are bound, then the empty view
        // and both dialogs are built; all of these must exist before the presenter calls any show
        // or hide method.
        View inflate = inflater.inflate(R.layout.fragment_base_pay, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(mLayoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is reported to Sensors on both paths, whether or not a patch handled
                // it.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29230, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        progressDialog = new ProgressDialog(mActivity);
        // Built once with no message; onViewClicked sets the balance text before every show.
        confirmDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.book_again, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 29231, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        mPresenter.selectPayWay(selectedPayWay);// 交给presenter支付
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Both dialogs are dismissed before unbinding, so no dialog window outlives the destroyed
        // view.
        progressDialog.dismiss();
        confirmDialog.dismiss();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so the presenter is passed to UPay.handleResult each time the
        // screen returns to the foreground.
        UPay.handleResult(mPresenter);
    }

    @OnClick({R.id.tv_open_vip, R.id.tv_pay})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29213, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_open_vip:
                // Opens the VIP purchase screen and passes the host's page name as the source.
                FZVipPayActivity.createJumpIntent(mActivity, getHoldingActivity().getPageName(), null, null).start();
                break;
            case R.id.tv_pay:// 支付
                // Both values are read at tap time, so the latest selection in mPayWayLayout
                // decides both the flow and the tracked channel.
                payWayType = mPayWayLayout.getPayWayType();
                selectedPayWay = mPayWayLayout.getSelectedPayWay();
                if (payWayType == 0) {
                    // 余额支付先弹框确认
                    confirmDialog.setMessage(getString(R.string.balance_pay, mPresenter.getPayAmount()));
                    confirmDialog.show();
                } else {
                    mPresenter.selectPayWay(selectedPayWay);
                }

                // The click is tracked in both branches, including balance payment, where the
                // confirm dialog is still open.
                trackPurchaseClick(payDetail);
                break;
        }
    }

    @Override
    public void showPayDetail(PayDetail payDetail, float balance, List<PayWay> payWayList) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Float(balance), payWayList}, this, changeQuickRedirect, false, 29216, new Class[]{PayDetail.class, Float.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 数据埋点
        trackPurchaseBrowse(payDetail);
        this.payDetail = payDetail;

        mSvContent.setVisibility(View.VISIBLE);
        mTvPay.setVisibility(View.VISIBLE);
        emptyView.hideLoading();
        // The tracked way stays 3 until a pay tap reads the real selection.
        payWayType = 3;
        // 购买信息
        FZUser user = FZLoginManager.getInstance().getUser();
        mTvAlbumName.setText(payDetail.getTitle());
        mTvBuyExplain.setText(payDetail.getDesc());
        // The cover is hidden when there is neither a URL nor a positive resource id. The resource
        // id is used only when the URL is empty; otherwise the URL is loaded, with the album
        // placeholder shown while loading and on error.
        if (FZUtils.isNullOrEmpty(payDetail.getCover()) && payDetail.getCoverResId() <= 0) {
            mImgCover.setVisibility(View.GONE);
        } else {
            mImgCover.setVisibility(View.VISIBLE);
            if (FZUtils.isNullOrEmpty(payDetail.getCover())) {
                mImgCover.setImageResource(payDetail.getCoverResId());
            } else {
                FZImageLoadHelper.create().loadImage(this, mImgCover, payDetail.getCover(), // url
                        R.drawable.placeholder_album_list, // placeHolder
                        R.drawable.placeholder_album_list);// errorImage

            }
        }
        mTvPrice.setText(getString(R.string.price, payDetail.getAmount()));
        // The validity row appears only when the days text is non-empty.
        if (!TextUtils.isEmpty(payDetail.getDays())) {
            mTvValidity.setText(payDetail.getDays());
            mLayoutValidity.setVisibility(View.VISIBLE);
        } else {
            mLayoutValidity.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(payDetail.getInstruction())) {
            mTvExplain.setVisibility(View.GONE);
        } else {
            mTvExplain.setVisibility(View.VISIBLE);
            mTvExplain.setText(getString(R.string.explain_format, payDetail.getInstruction()));
        }

        // vip价隐藏
        mTvOpenVip.setVisibility(View.GONE);
        mViewOpenVipHold.setVisibility(View.GONE);
        // A non-zero discount shows the VIP price line, and non-VIP users also get the open-VIP
        // prompt with amount minus discount. For example, an amount of 30 and a discount of 5 put
        // 25 into open_vip_late_pay.
        if (payDetail.getDiscount() != 0) {
            mTvVipPrice.setVisibility(View.VISIBLE);
            mTvVipPrice.setText(getString(R.string.vip_discount_price, String.valueOf(payDetail.getDiscount())));
            if (!user.isVip()) {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText(getString(R.string.open_vip_late_pay, payDetail.getAmount() - payDetail.getDiscount()));
                mViewOpenVipHold.setVisibility(View.VISIBLE);
            }
        } else {
            mTvVipPrice.setVisibility(View.GONE);
        }

        // 支付
        refreshPayButton();
        // The balance and the way list are set first; the enable flag is then applied again after
        // the list, repeating the call made in refreshPayButton.
        mPayWayLayout.setBalance(balance);
        mPayWayLayout.setPayWayItemList(payWayList);
        mPayWayLayout.setBalanceEnable(mPresenter.isBalanceEnough());
    }

    @Override
    public void showCoupon(FZCoupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 29218, new Class[]{FZCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null coupon adds no row to mLayoutCoupon.
        if (coupon != null) {
            couponPayVh = new FZCouponPayVH(new FZCouponPayVH.CouponPayListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCouponSelected(boolean isSelected, FZCoupon fzCoupon) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), fzCoupon}, this, changeQuickRedirect, false, 29232, new Class[]{Boolean.TYPE, FZCoupon.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Writes the selection into the coupon held by the presenter's pay detail,
                    // then refreshes the button text and balance flag from the presenter.
                    mPresenter.getPayDetail().getCoupon().isSelected = isSelected;
                    refreshPayButton();
                }
            });
            couponPayVh.attachTo(mLayoutCoupon);
            couponPayVh.bindCoupon(coupon, 0);
            // 默认选中优惠券
            couponPayVh.setSelected(true);
            // The row and the presenter's coupon flag are both set to selected, so they start in
            // the same state before the first refresh.
            mPresenter.getPayDetail().getCoupon().isSelected = true;
            refreshPayButton();
        }
    }

    /**
     * 点击支付时调用
     */
    private void trackPurchaseClick(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 29227, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds purchase_click from payDetail and the current payWayType; the pay channel
        // reflects the value read in onViewClicked just before this call.
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "\u62fc\u56e2");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", payDetail.getId());
        map.put("purchase_discount_price", payDetail.getAmount());
        map.put("purchase_price", payDetail.getAmount());
        map.put("pay_channel", getPayWayName());
        map.put("click_location", "\u76f4\u63a5\u8d2d\u4e70");
        trackService.track("purchase_click", map);
    }

    /**
     * 展示支付详情时调用
     */
    private void trackPurchaseBrowse(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 29226, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same product fields as the other events but has no pay channel, since nothing
        // has been chosen when the detail is first shown.
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "\u62fc\u56e2");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", payDetail.getId());
        map.put("purchase_price", payDetail.getAmount());
        map.put("purchase_discount_price", payDetail.getAmount());
        trackService.track("purchase_browse", map);
    }

    /**
     * 支付结果
     */
    private void trackPurchaseResult(PayDetail payDetail, boolean isSuccess, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), errorMsg}, this, changeQuickRedirect, false, 29228, new Class[]{PayDetail.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "\u62fc\u56e2");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", payDetail.getId());
        map.put("purchase_discount_price", payDetail.getAmount());
        map.put("purchase_price", payDetail.getAmount());
        map.put("pay_channel", getPayWayName());
        // Both coupon flags are sent as false whatever the coupon row's selection.
        map.put("is_coupon", false);
        map.put("is_vip_coupon", false);
        map.put("is_success", isSuccess);
        // The failure cause is added only for failed results, for example the message from
        // showPayError or the fixed string from showPayCancel.
        if (!isSuccess) {
            map.put("cause_of_failure", errorMsg);
        }
        trackService.track("purchase_result", map);
    }

    /**
     * Public and non-final, so a subclass can override it to change the purchase_type value sent
     * with every event.
     */
    public String getPurchaseType() {
        return "base";
    }

    // 微信 “3” 支付宝 “1” 余额“0”
    private String getPayWayName() {
        String str = "\u672a\u77e5";
        // Any value other than 0, 1 or 3 keeps the default string set above.
        switch (payWayType) {
            case 0:
                str = "\u4f59\u989d";
                break;
            case 1:
                str = "\u652f\u4ed8\u5b9d";
                break;
            case 3:
                str = "\u5fae\u4fe1";
                break;
        }
        return str;
    }

    private void refreshPayButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 支付
        mTvPay.setText(getString(R.string.go_to_pay, mPresenter.getPayAmount()));
        mPayWayLayout.setBalanceEnable(mPresenter.isBalanceEnough());
    }
}
