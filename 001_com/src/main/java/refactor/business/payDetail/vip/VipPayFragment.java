/*
 * Runs the VIP/SVIP checkout screen on top of the shared pay fragment, rendering what the
 * presenter loaded and routing the order to a payment channel. showPayDetail decides which
 * pay-method rows are visible and which one is preselected, and attaches clickable agreement links
 * whose URLs come from the presenter. showPayOrder sends the continuous-monthly plan either to
 * VsPay or to FZAliPay, and other plans go to the base class. After a successful payment,
 * showPayPage updates the cached user, notifies other components and then hands over to the base
 * class. The presenter's fields are read after its pay-detail request has filled them.
 */
package refactor.business.payDetail.vip;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.fenvoro.VsPay;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.event.FZSubScribeMoonResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.login.model.FZUser;
import refactor.business.payDetail.base.QpyBasePayFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.abTest.FZABTestRequest;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.service.FZUpdateUserInfoService;
import refactor.thirdParty.pay.FZAliPay;

public class VipPayFragment extends QpyBasePayFragment implements VipPayContract.View {

    /**
     * Same object as the base class's presenter, cast to the VIP contract in assignPresenter so
     * the VIP-only getters can be called.
     */
    private VipPayContract.Presenter presenter;

    /**
     * The span starts at index 9, so the first nine characters stay plain and the rest of the
     * string is coloured and clickable.
     */
    private SpannableString buildAgreementText() {
        SpannableString spannableString = new SpannableString(getString(R.string.vip_24));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                activity, R.color.orange_ff9300)), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // getOrderNo returns the presenter's agreement URL, so nothing opens until the
                // package request has set it.
                if (!TextUtils.isEmpty(presenter.getOrderNo())) {
                    FZWebViewActivity.intentForUrl(activity, presenter.getOrderNo()).start();
                }
            }
        }, 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Two link ranges share the orange colour: 9 to 18 opens the getOrderNo URL and 18 to the end
     * opens the getPayTitle URL. The string must be at least 18 characters long or setSpan throws.
     */
    private SpannableString buildMoonAgreementText() {
        SpannableString spannableString = new SpannableString(getString(R.string.vip_31));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                activity, R.color.orange_ff9300)), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(presenter.getOrderNo())) {
                    FZWebViewActivity.intentForUrl(activity, presenter.getOrderNo()).start();
                }
            }
        }, 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(presenter.getPayTitle())) {
                    FZWebViewActivity.intentForUrl(activity, presenter.getPayTitle()).start();
                }
            }
        }, 18, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 月度阿里支付开关
     */
    private boolean isMonthlyAlipayEnabled() {
        // Reads a private preference that defaults to false, so the monthly alipay default stays
        // off until the flag has been written as true.
        SharedPreferences mySharedPreferences = activity.getSharedPreferences("alipay_monthly_state", Activity.MODE_PRIVATE);
        return mySharedPreferences.getBoolean("alipay_monthly_key", false);
    }

    @Override
    public void showPayPage() {
        // Runs after a successful payment, including the VsPay callback. It marks the cached user
        // as SVIP or VIP locally before the refresh service reloads the real state.
        FZUser user = FZLoginManager.getInstance().getUser();
        if (presenter.isSvip()) {
            user.setIsSVip(true);
        } else {
            user.setIsVip(true);
        }

        FZLoginManager.getInstance().setUser(user);
        FZABTestRequest.getInstance().requestAbTests(activity);
        Intent intent = new Intent();
        // Sends an implicit broadcast with this action string and an EventBus event, so listeners
        // of either kind learn about the upgrade.
        intent.setAction("ACTION_VIP_PAY_SUC");
        activity.sendBroadcast(intent);
        EventBus.getDefault().post(new FZEventVipPaySuccess());
        FZUpdateUserInfoService.startService(activity);

        // The router may return null when no dub service is registered, so the dub entry is shown
        // only when a service comes back.
        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (dubService != null) {
            dubService.showDubEntry();
        }
        // Opens the package's after-payment page only when the selected price supplied one.
        if (!FZUtils.isNullOrEmpty(presenter.getWebUrl())) {
            FZWebViewActivity.intentForUrl(activity, presenter.getWebUrl()).start();
        }
        super.showPayPage();
    }

    @Override
    public String onQuestionClick() {
        // The upgrade check comes first, so an SVIP upgrade reports the upgrade label even though
        // isSvip would also be true.
        if (presenter.isSvipUpgrade()) {
            return "svip升级";
        }
        return presenter.isSvip() ? "svip" : "vip";
    }

    @Override
    public int getLayoutHeight() {
        // The presenter passes this value as the first argument of the package request.
        return FZUtils.getScreenHeight(activity);
    }

    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        // setPresenter, attachPresenter and assignPresenter all end here. A presenter that does
        // not implement VipPayContract.Presenter fails with ClassCastException.
        assignPresenter(presenter);
    }

    public void attachPresenter(IBasePresenter iBasePresenter) {
        assignPresenter((BasePayContract.Presenter) iBasePresenter);
    }

    @Override
    public void assignPresenter(BasePayContract.Presenter presenter) {
        super.assignPresenter(presenter);
        this.presenter = (VipPayContract.Presenter) presenter;
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        super.showPayDetail(payDetail);
        buyDescTitle.setVisibility(View.INVISIBLE);
        buyDesc.setGravity(Gravity.CENTER);

        //处理收银台
        List<String> payTypes = presenter.getPayTypes();

        // All three rows start hidden. Each supported type then shows its row and selects itself,
        // so the last match wins: alipay (3) over weixinPay (2) over balancePay (1). For example,
        // ["balancePay","weixinPay"] ends with 2 selected.
        balanceGroup.setVisibility(View.GONE);
        weChatGroup.setVisibility(View.GONE);
        alipayGroup.setVisibility(View.GONE);

        if (payTypes.contains("balancePay")) {
            balanceGroup.setVisibility(View.VISIBLE);
            selectPayWay(1);
        }
        if (payTypes.contains("weixinPay")) {
            weChatGroup.setVisibility(View.VISIBLE);
            selectPayWay(2);
        }
        if (payTypes.contains("alipay")) {
            alipayGroup.setVisibility(View.VISIBLE);
            selectPayWay(3);
        }

        SpannableString agreement;
        // For monthly plans the default is alipay only when the preference flag, the
        // installed-package check and the server list all agree. Otherwise weixinPay is chosen and
        // alipay is hidden. If neither applies, the selection made above is kept.
        if (presenter.isMoon()) {
            /**
             * 连续包月：支付宝开关打开、已安装支付宝且支持支付宝时，默认选中支付宝支付方式
             * 否则支持微信支付时，默认选中微信支付方式
             * */
            if (isMonthlyAlipayEnabled() && hasAlipayInstalled(activity) && payTypes.contains("alipay")) {
                alipayGroup.setVisibility(View.VISIBLE);
                selectPayWay(3);
            } else if (payTypes.contains("weixinPay")) {
                alipayGroup.setVisibility(View.GONE);
                selectPayWay(2);
            }
            /**
             * 连续包月不支持余额支付，需要手动判断一次
             * */
            balanceGroup.setVisibility(View.GONE);
            discountVipGroup.setVisibility(View.GONE);
            discountTicketGroup.setVisibility(View.GONE);
            agreement = buildMoonAgreementText();
            // Hides the separator under the WeChat row when no alipay row follows it.
            if (alipayGroup.getVisibility() == View.GONE) {
                wechatPayLine.setVisibility(View.GONE);
            }
        } else {
            agreement = buildAgreementText();
        }
        // LinkMovementMethod is needed for the ClickableSpans in the agreement text to receive
        // taps.
        buyDesc.setClickable(true);
        buyDesc.setMovementMethod(LinkMovementMethod.getInstance());
        buyDesc.setText(agreement);
    }

    private boolean hasAlipayInstalled(Context context) {
        // Scans every installed package for a case-insensitive match on one fixed package name.
        // The cost of the scan grows with the number of installed apps.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (presenter.isMoon()) { //连续包月
            FZUser user = FZLoginManager.getInstance().getUser();
            // Pay type 2 goes to VsPay; any other type goes to FZAliPay with the server-signed
            // order string.
            if (2 == payDetail.getPayType()) {
                payMonthByVsPay(payOrder, user);
            } else {
                FZAliPay aliPay = new FZAliPay();
                aliPay.payWithOrderInfo(activity, this, payOrder.getOrderInfo());
            }
        } else
            super.showPayOrder(payOrder);
    }

    /**
     * 使用VsPay进行连续包月支付
     */
    private void payMonthByVsPay(PayOrder payOrder, FZUser user) {
        // The VsPay command map carries the user's uid and nickname, the presenter's monthly
        // product id and the order's out-trade number. errCode 0 is treated as success and
        // triggers the same flow as a normal payment; any other code only shows the returned
        // message.
        Map<String, String> params = new HashMap<>();
        params.put("command", "payMonth");
        params.put("accountNo", user.uid + "");
        params.put("accountName", user.nickname);
        params.put("payId", presenter.getPayId());
        params.put("outTradeNo", payOrder.getOutTradeNo());
        VsPay.pay(activity, params, (errCode, message) -> {
            if (errCode == 0) {
                EventBus.getDefault().post(new FZSubScribeMoonResult());
                showPayPage();
            } else
                showToast(message);
        });
    }
}
