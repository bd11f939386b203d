/*
 * Shows a reward payment dialog over an Activity and runs one payment from it. show() builds and
 * wires the views, picks a random default amount and loads the wallet balance. The user then picks
 * balance (payType 0), FZAliPay (1) or FZWxPay (3), and either keeps the random amount or types
 * one. The pay button posts amount, target id and type to rewardPay. A balance payment ends on the
 * reply, while for the other two types the reply's order fields go to the matching payment class,
 * whose result returns through onPayResult or onAliPayResult. The toast helpers notify the
 * RewardViewListener and call dismissDialog, which also clears the static
 * WXPayEntryActivity.payListener set before paying.
 */
package refactor.common.baseUi;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.pay.InterfacePay;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.wxapi.WXPayEntryActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import refactor.business.pay.FZAccountBean;
import refactor.business.pay.FZStrateBean;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;

import rx.subscriptions.CompositeSubscription;

public class FZRewardView implements View.OnClickListener, TextWatcher, InterfacePay.PayListener, FZAliPay.FZAliPayCallBack{

    /**
     * Callbacks to the host: onPayStart when the pay button is pressed, then onPaySuccess with the
     * requested amount string or onPayFinished, both called from the toast helpers.
     */
    public interface RewardViewListener {

        void onPaySuccess(String aTypeMoney);

        void onPayStart();

        void onPayFinished();
    }

    private Activity activity;

    private Dialog mDialog;

    private TextView mTipsTv;

    private Button rewardPayBt;
    /**
     * Two-decimal amount from randomizeAmount, or "0" once otherReward_confirm switched to a typed
     * amount; reward_bt pays this value unless it is "0".
     */
    private String rewardNum;

    private ImageView rewardTypeAliCheck;
    private ImageView rewardTypeBalanceCheck;
    private ImageView rewardTypeWeixinCheck;

    private ImageView mCloseIv;

    private EditText mOtherAmountEt;

    private TextView mOtherAmountTv;
    private ImageView mOtherConfirmTv;
    private TextView mRandomAmountTv;
    private TextView mRefreshAmountTv;

    private LinearLayout mSelectWayLayout;
    private LinearLayout mSelectAmountLayout;

    private TextView mPayTypeTv;
    private TextView mMoneyEnough;
    private TextView mRandomTv;

    private RelativeLayout mBalanceLayout;
    private RelativeLayout mAliPayLayout;
    private RelativeLayout mWeixinPayLayout;

    // 钱包余额
    private FZAccountBean accountInfo;
    private TextView mBalanceTv;
    private TextView mBalancePayTv;

    // 支付参数
    private RewardViewListener listener;
    /**
     * Amount string last sent by requestPayment; passed to onPaySuccess so the host learns the
     * paid amount.
     */
    private String mTargetTypeMoney;
    /**
     * Collects the subscriptions created by requestPayment and loadAccount.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private int targetId;
    /**
     * Only assigned here, so requestPayment always sends column_id.
     */
    private int targetType = 1; // 1:column_id 其他:show_id
    /**
     * showDialog resets this to 0, and loadAccount may switch it to 1 when the balance is below
     * the random amount.
     */
    private int payType = 0; // 0:余额支付 1:支付宝 3:微信
    /**
     * Latest text of the typed-amount field, captured in onTextChanged.
     */
    private String totalPayMoney;

    /**
     * Only stores references; the views exist only after show() has called showDialog, so any
     * method that touches views needs show() first.
     */
    public FZRewardView(Activity activity, int typeId, int targetId, RewardViewListener listener) {
        this.activity = activity;
        this.targetId = targetId;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on view id; the three pay-way rows set payType and switch from the amount
        // panel back to the pay-way panel.
        switch (v.getId()) {
            case R.id.selectWx:
                payType = 3;
                updatePayTypeView(payType);
                mSelectWayLayout.setVisibility(View.VISIBLE);
                mSelectAmountLayout.setVisibility(View.GONE);
                break;

            case R.id.selectAli:
                payType = 1;
                updatePayTypeView(payType);
                mSelectWayLayout.setVisibility(View.VISIBLE);
                mSelectAmountLayout.setVisibility(View.GONE);
                break;

            case R.id.selectBalance:
                // A typed amount above the available balance shows the warning and disables pay;
                // otherwise the warning is hidden and the button keeps the state onTextChanged
                // gave it. E.g. typed 5 with available 3.2 shows mTipsTv.
                if (mOtherAmountEt.getText().toString().length() > 0 && Double.valueOf(mOtherAmountEt.getText().toString()) > accountInfo.available) {
                    mTipsTv.setVisibility(View.VISIBLE);
                    rewardPayBt.setEnabled(false);
                } else {
                    mTipsTv.setVisibility(View.GONE);
                }
                payType = 0;
                updatePayTypeView(payType);
                mSelectWayLayout.setVisibility(View.VISIBLE);
                mSelectAmountLayout.setVisibility(View.GONE);
                break;
            case R.id.otherReward_bt:
                mSelectWayLayout.setVisibility(View.GONE);
                mSelectAmountLayout.setVisibility(View.VISIBLE);
                YouMengEvent.trackSimpleEvent("reward_Other_sums");
                break;
            case R.id.reward_bt:
                // Registered as the static callback before the request so onPayResult receives the
                // FZWxPay result; dismissDialog clears it again.
                WXPayEntryActivity.payListener = this;
                listener.onPayStart();
                String rewardStr = mOtherAmountEt.getText().toString();
                // Sends the random amount unless otherReward_confirm set rewardNum to "0", in
                // which case the typed text is sent.
                requestPayment(!rewardNum.equals("0") ? rewardNum : rewardStr);
                AppUtils.hideKeyboardIfActive(mOtherAmountEt);
                break;

            case R.id.otherReward_confirm:
                // Switches to typed-amount mode: pay stays disabled until onTextChanged sees a
                // valid amount, and the "0" marker makes reward_bt read the EditText.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                rewardPayBt.setEnabled(false);
                rewardNum = "0";
                mRandomTv.setVisibility(View.GONE);
                mRandomAmountTv.setVisibility(View.GONE);
                mOtherAmountEt.setVisibility(View.VISIBLE);
                mOtherAmountEt.requestFocus();
                AppUtils.showKeyboard(activity, mOtherAmountEt);
                break;
            //随机
            case 2131296673:
                randomizeAmount();
                break;
            case R.id.tv_confirm:
                mSelectWayLayout.setVisibility(View.VISIBLE);
                mSelectAmountLayout.setVisibility(View.GONE);
                break;
            case R.id.cancelIv:
                AppUtils.hideKeyboardIfActive(mOtherAmountEt);
                dismissDialog();
                break;
        }
        // The analytics hook runs for every click, including ids no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPayResult(int resultCode, String payMessage) {
        // Result codes: 0 success, 2 cancel, anything else failure; each branch ends in a helper
        // that notifies the listener and dismisses the dialog.
        switch (resultCode) {
            case 0:
                showPaySuccessToast(R.string.pay_result_info);
                YouMengEvent.trackEventWithParam( "reward_success_Payment" , "click" , "WeChat_payment_success_Payment");
                break;
            case 2:
                showErrorToast(R.string.pay_cancel);
                break;
            default:
                showErrorToast(R.string.pay_failed);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validates the typed amount on every edit: 0.01 to 188 enables pay, exactly 0 disables it
        // without a message, and anything else disables it and shows mMoneyEnough. E.g. "12.5"
        // enables pay, while "200" disables it and shows the limit warning.
        totalPayMoney = mOtherAmountEt.getText().toString();
        if (totalPayMoney.equals(".")){
            mOtherAmountEt.getText().clear();
        }
        if (totalPayMoney.length() > 0) {
            mOtherAmountEt.setBackgroundResource(R.drawable.border_edittext_green);
            // The balance warning is shown only in balance mode (payType 0), but it is hidden for
            // any amount within the balance whatever the mode.
            if (null != accountInfo && accountInfo.available < Double.valueOf(totalPayMoney)) {
                if (payType == 0) mTipsTv.setVisibility(View.VISIBLE);
            } else {
                mTipsTv.setVisibility(View.GONE);
            }
            if (0 == (Double.valueOf(totalPayMoney))) {
                mMoneyEnough.setVisibility(View.GONE);
                rewardPayBt.setEnabled(false);
            } else if (Double.valueOf(totalPayMoney) <= 188 && Double.valueOf(totalPayMoney) >= 0.01) {
                mMoneyEnough.setVisibility(View.GONE);
                rewardPayBt.setEnabled(true);
            } else if (Double.valueOf(totalPayMoney) > 188 || Double.valueOf(totalPayMoney) < 0.01) {
                mOtherAmountEt.setBackgroundResource(R.drawable.border_edittext);
                rewardPayBt.setEnabled(false);
                mMoneyEnough.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);
            }
        } else {
            mTipsTv.setVisibility(View.GONE);
            rewardPayBt.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 请求支付接口
     */
    private void requestPayment(String result) {
        // Kept so onPaySuccess reports the amount that was actually requested.
        mTargetTypeMoney = result;
        Map<String, String> aRequestParamsMap = new HashMap<String, String>();
        aRequestParamsMap.put("amount", result);
        // targetType is fixed at 1 in this class, so targetId goes out as column_id.
        if (targetType == 1) {
            aRequestParamsMap.put("column_id", targetId + "");
        }else {
            aRequestParamsMap.put("show_id", targetId + "");
        }
        aRequestParamsMap.put("type", payType + "");
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().rewardPay(aRequestParamsMap), new FZNetBaseSubscriber<FZResponse<FZStrateBean>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZStrateBean> data) {
                // Balance payments need no client step and count as success on the reply; for
                // types 1 and 3 the returned order fields start the payment class, which reports
                // through onAliPayResult or WXPayEntryActivity.payListener.
                if (null != data.data) {
                    FZStrateBean info = data.data;
                    switch (payType) {
                        case 0:
                            showPaySuccessToast(R.string.pay_result_info);
                            break;
                        case 1:
                            FZAliPay pay = new FZAliPay();
                            pay.pay2(activity, FZRewardView.this, info.alipay_private_key, info.alipay_pid,
                                    info.alipay_account, info.order_id,info.title,
                                    info.desc,
                                    info.amount,info.return_url);
                            break;
                        case 3:
                            FZWxPay wxPay = new FZWxPay();
                            wxPay.pay(info.wx_app_id, info.wx_mch_account, info.prepay_id, info.nonce_str, info.sign, info.timestamp);
                            break;

                    }
                } else {
                    // A reply without data still counts as success for a balance payment, but as
                    // failure for types 1 and 3, since no order fields came back.
                    if (payType == 0){
                        showPaySuccessToast(R.string.pay_result_info);
                    }else {
                        showErrorToast(R.string.pay_failed);
                    }
                }
            }

            @Override
            public void showToast(String s) {
                // Request errors close the dialog and call onPayFinished through showErrorMessage.
                showErrorMessage(s);
            }
        }));
    }

    /**
     * 加载用户信息
     */
    private void loadAccount() {
        // Stores the account. When the balance is positive but below the current random amount, it
        // preselects type 1 and recolours the balance row. E.g. available 0.50 with rewardNum
        // "0.73" switches to type 1; available 2 keeps balance mode.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getAccount(), new FZNetBaseSubscriber<FZResponse<FZAccountBean>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZAccountBean> data) {
                if (null != data.data) {
                    FZAccountBean info = data.data;
                    accountInfo = info;
                    if (info.available > 0) {
                        if (info.available < Double.valueOf(rewardNum)) {
                            mPayTypeTv.setText(R.string.select_reward_type_zfb);
                            payType = 1;
                            updatePayTypeView(payType);
                            mBalancePayTv.setTextColor(activity.getResources().getColor(R.color.black_blue_color));
                        } else {
                            mBalancePayTv.setTextColor(activity.getResources().getColor(R.color.black_gray_color));
                        }
                        // The balance text is set only when available is above zero.
                        mBalanceTv.setText(activity.getString(R.string.wallet_money_left) + info.available);
                    }
                }
            }

            @Override
            public void showToast(String s) {
                // A failed account load closes the dialog without calling the listener.
                super.showToast(s);
                dismissDialog();
            }
        }));
    }

    /**
     * 初始化对话框
     */
    void showDialog() {
        // Resets to balance mode and builds a new Dialog on each call, so the view fields point at
        // the newest layout; it only attaches listeners, and show() does the showing and loading.
        payType = 0;
        View aDialogLayout = LayoutInflater.from(activity).inflate(R.layout.reward_player_result, null);
        if (null != mDialog) {
            mDialog = null;
        }
        mDialog = new Dialog(activity, R.style.RewardDialog);
        mDialog.setContentView(aDialogLayout);
        mCloseIv = (ImageView)aDialogLayout.findViewById(R.id.cancelIv);
        mOtherAmountTv = (TextView) aDialogLayout.findViewById(R.id.otherReward_bt);
        rewardPayBt = (Button) aDialogLayout.findViewById(R.id.reward_bt);
        mOtherAmountEt = (EditText) aDialogLayout.findViewById(R.id.et_other_amount);
        mTipsTv = (TextView) aDialogLayout.findViewById(R.id.moneyiswrong_tv);
        mRandomTv = (TextView) aDialogLayout.findViewById(R.id.otherReward_confirm);
        mRandomAmountTv = (TextView) aDialogLayout.findViewById(R.id.randomAmount);
        mOtherConfirmTv = (ImageView) aDialogLayout.findViewById(R.id.tv_confirm);
        rewardTypeAliCheck = (ImageView) aDialogLayout.findViewById(R.id.image_ali);
        rewardTypeBalanceCheck = (ImageView) aDialogLayout.findViewById(R.id.image_cash);
        rewardTypeWeixinCheck = (ImageView) aDialogLayout.findViewById(R.id.image_weixin);

        mPayTypeTv = (TextView) aDialogLayout.findViewById(R.id.mypay_money_tv);
        mMoneyEnough = (TextView) aDialogLayout.findViewById(R.id.money_enough_tv);
        mBalanceTv = (TextView) aDialogLayout.findViewById(R.id.my_money_tv);
        mBalancePayTv = (TextView) aDialogLayout.findViewById(2131302934);
        mRefreshAmountTv = (TextView) aDialogLayout.findViewById(2131296673);

        mSelectWayLayout = (LinearLayout) aDialogLayout.findViewById(R.id.select_reward_way_ll);
        mSelectAmountLayout = (LinearLayout) aDialogLayout.findViewById(R.id.select_reward_layout);

        mBalanceLayout = (RelativeLayout) aDialogLayout.findViewById(R.id.selectBalance);
        mAliPayLayout = (RelativeLayout) aDialogLayout.findViewById(R.id.selectAli);
        mWeixinPayLayout = (RelativeLayout) aDialogLayout.findViewById(R.id.selectWx);

        // Syncs the check images and label with payType 0 before any click.
        updatePayTypeView(payType);

        mWeixinPayLayout.setOnClickListener(this);
        mAliPayLayout.setOnClickListener(this);
        mBalanceLayout.setOnClickListener(this);
        mRefreshAmountTv.setOnClickListener(this);
        mRandomTv.setOnClickListener(this);
        mOtherConfirmTv.setOnClickListener(this);
        mOtherAmountTv.setOnClickListener(this);
        rewardPayBt.setOnClickListener(this);
        mOtherAmountEt.addTextChangedListener(this);
        mCloseIv.setOnClickListener(this);
    }


    /**
     * 处理back键
     */
    public boolean handleBackPress() {
        // Returns false when it consumed the back press by closing the dialog, and true when the
        // caller should handle it.
        if(mDialog != null && mDialog.isShowing()) {
            dismissDialog();
            return false;
        }else{
            return true;
        }
    }

    /**
     * 显示dialog
     */
    public void show(){
        // Order matters: showDialog creates the views that randomizeAmount writes to, and
        // randomizeAmount sets rewardNum before loadAccount's reply parses it.
        showDialog();
        mDialog.show();
        randomizeAmount();
        loadAccount();
    }

    @Override
    public void onAliPayResult(int resultCode, String payMessage) {
        // Result codes from FZAliPay: 1 success, 5 cancel, anything else failure.
        switch (resultCode){
            case 1:
                showPaySuccessToast(R.string.pay_result_info);
                YouMengEvent.trackEventWithParam( "reward_success_Payment" , "click" , "Alipay_payment_success_Payment");
                break;
            case 5:
                showErrorToast(R.string.pay_cancel);
                break;
            default:
                showErrorToast(R.string.pay_failed);
                break;
        }
    }

    /**
     * 随机金额
     */
    void randomizeAmount() {
        double resultBalance;
        // 95 of 100 draws give an amount in [0.01, 0.99), the rest in [1.00, 9.99). Locale.US
        // keeps a dot separator so Double.valueOf can parse it later. E.g. Math.random 0.5 gives
        // 0.5*0.98+0.01 = 0.50, shown as "0.50元".
        if (new Random().nextInt(100) < 95){
            resultBalance = Math.random() * 0.98 + 0.01;
        }else {
            resultBalance = Math.random() * 8.99 + 1.0;
        }
        rewardNum =  String.format(Locale.US, "%.2f", resultBalance);
        mRandomAmountTv.setText( rewardNum + "元");
    }

    /**
     * Failure path: tells the host the payment is over, toasts the string resource and closes the
     * dialog.
     */
    void showErrorToast(int id) {
        listener.onPayFinished();
        FZToast.show(activity, id);
        dismissDialog();
    }

    /**
     * Success path: reports mTargetTypeMoney, which holds the amount set by the last
     * requestPayment.
     */
    void showPaySuccessToast(int id) {
        listener.onPaySuccess(mTargetTypeMoney);
        FZToast.show(activity, id);
        dismissDialog();
    }

    void showErrorMessage(String message) {
        listener.onPayFinished();
        FZToast.show(activity, message);
        dismissDialog();
    }

    /**
     * 取消dialog
     */
    public void dismissDialog() {
        // Clearing the static callback stops later FZWxPay results from reaching this instance,
        // and nulling mDialog makes handleBackPress report no open dialog; any exception thrown
        // here is swallowed.
        try {
            WXPayEntryActivity.payListener = null;
            if (null != mDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sets the pay-way label and selects exactly one check image for 0, 1 or 3; any other value
     * leaves the views unchanged.
     */
    void updatePayTypeView(int aPayType) {
        if (aPayType == 0) {
            mPayTypeTv.setText(R.string.select_reward_type_yue);
            rewardTypeBalanceCheck.setImageResource(R.drawable.pay_select);
            rewardTypeAliCheck.setImageResource(R.drawable.pay_unselect);
            rewardTypeWeixinCheck.setImageResource(R.drawable.pay_unselect);
        } else if (aPayType == 1) {
            mPayTypeTv.setText(R.string.select_reward_type_zfb);
            rewardTypeBalanceCheck.setImageResource(R.drawable.pay_unselect);
            rewardTypeAliCheck.setImageResource(R.drawable.pay_select);
            rewardTypeWeixinCheck.setImageResource(R.drawable.pay_unselect);
        } else if (aPayType == 3) {
            mPayTypeTv.setText(R.string.select_reward_type_wx);
            rewardTypeBalanceCheck.setImageResource(R.drawable.pay_unselect);
            rewardTypeAliCheck.setImageResource(R.drawable.pay_unselect);
            rewardTypeWeixinCheck.setImageResource(R.drawable.pay_select);
        }
    }

}
