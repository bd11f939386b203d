/*
 * Shows one payable item, lets the user pick a payment channel and asks the presenter to pay.
 * showDetail fills the views and works out payAmount from the price, the member discount and the
 * user's VIP status. Taps on the channel rows store a code in payType, and tv_pay passes payType
 * and payAmount to the presenter's pay, going through a confirmation dialog first when the code is
 * 0. Presenter callbacks then switch between the empty view, a progress dialog and closing the
 * screen on success, and subscribe runs on every resume.
 */
package refactor.business.commonPay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.login.activity.FZLoginActivity;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;

public class CommonPayFragment extends FZBaseFragment<CommonPayContract.Presenter> implements CommonPayContract.View {

    @BindView(com.fz.lib.ui.R.id.layout_root)
    RelativeLayout mLayoutRoot;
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
    @BindView(R.id.pay_tip)
    TextView mPayTip;
    @BindView(R.id.img_pay_wechat)
    ImageView mImgPayWechat;
    @BindView(R.id.layout_pay_wechat)
    LinearLayout mLayoutPayWechat;
    @BindView(R.id.img_pay_alipay)
    ImageView mImgPayAlipay;
    @BindView(R.id.layout_pay_alipay)
    LinearLayout mLayoutPayAlipay;
    @BindView(R.id.img_pay_balance)
    ImageView mImgPayBalance;
    @BindView(R.id.layout_pay_balance)
    LinearLayout mLayoutPayBalance;
    @BindView(R.id.layout_pay_other)
    LinearLayout mLayoutPayOther;
    @BindView(R.id.layout_show_other)
    FrameLayout mLayoutShowOther;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_balance_value)
    TextView mTvBalanceValue;
    Unbinder unbinder;
    /**
     * Attached to mLayoutRoot in onCreateView; showEmpty, showDetail and hideLoading switch it
     * between the empty, hidden and error states.
     */
    private FZEmptyView emptyView;
    /**
     * One dialog shared by showProgress and showPaying, which only change its message;
     * hideProgress, hideLoading and onPaySuccess dismiss it.
     */
    private ProgressDialog progressDialog;

    // 0: balance, 1: Alipay, 3: WeChat
    int payType;
    /**
     * The amount to charge, set only by showDetail: the member price for VIP users when a discount
     * exists, otherwise the full amount. It stays 0 until showDetail runs.
     */
    float payAmount;
    /**
     * Confirmation dialog for code 0 payments. It is built once, its message is reset before each
     * show, and its positive button reads payType and payAmount when it is clicked, not when the
     * dialog is built.
     */
    private AlertDialog payDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_common_pay, container, false);
        // Binds the @BindView fields and the @OnClick handler; the Unbinder is kept so that
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attach(mLayoutRoot);
        progressDialog = new ProgressDialog(mActivity);
        payDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton(com.sylanix.library.R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.pay(payType, payAmount);
                    }
                })
                .create();
        return view;
    }

    /**
     * Calls subscribe on every resume, so it runs again when the user comes back from the login or
     * VIP screen started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CommonPayContract.Presenter) mPresenter).subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each channel row both stores its code and refreshes the check marks, so payType and the
     * selected images stay in step.
     */
    @OnClick({R.id.layout_pay_wechat, R.id.layout_pay_alipay, R.id.layout_pay_balance, R.id.layout_show_other, R.id.tv_open_vip, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pay_wechat:
                payType = 3;
                selectPayType(payType);
                break;
            case R.id.layout_pay_alipay:
                payType = 1;
                selectPayType(payType);
                break;
            case R.id.layout_pay_balance:
                payType = 0;
                selectPayType(payType);
                break;
            case R.id.layout_show_other:
                // Shows the extra channel rows; the toggle hides itself, and nothing here shows it
                // again.
                mLayoutPayOther.setVisibility(View.VISIBLE);
                mLayoutShowOther.setVisibility(View.GONE);
                break;
            case R.id.tv_open_vip:
                startActivity(AptIntent.create(FZIntentCreator.class).vipPayActivity(mActivity));
                break;
            case R.id.tv_pay:
                // Code 0 goes through payDialog so the user confirms the amount, for example
                // balance_pay_courses_tip formatted with 25.0. Any other code calls pay at once.
                if (payType == 0) {
                    payDialog.setMessage(getString(R.string.balance_pay_courses_tip, payAmount));
                    payDialog.show();
                } else {
                    mPresenter.pay(payType, payAmount);
                }
                break;
        }
    }

    @Override
    public void toLogin() {
        startActivity(FZLoginActivity.createIntent(mActivity, false));
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
        mSvContent.setVisibility(View.GONE);
        mTvPay.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(CommonPayDetail detail, float balance) {
        mSvContent.setVisibility(View.VISIBLE);
        mTvPay.setVisibility(View.VISIBLE);
        emptyView.hide();
        // showDetail runs with the loaded item and the user's balance, and it resets the channel
        // to 3 every time, so an earlier choice is dropped when the item loads again.
        payType = 3;
        FZUser user = FZLoginManager.getInstance().getUser();
        mTvAlbumName.setText(detail.title);
        mTvBuyExplain.setText(detail.desc);
        mTvPrice.setText(getString(R.string.f_yuan, detail.amount));
        if (!TextUtils.isEmpty(detail.days)) {
            mTvValidity.setText(detail.days);
            mLayoutValidity.setVisibility(View.VISIBLE);
        } else {
            mLayoutValidity.setVisibility(View.GONE);
        }
        mTvExplain.setText(getString(R.string.common_pay_explain, detail.instruction));
        mTvOpenVip.setVisibility(View.GONE);
        mViewOpenVipHold.setVisibility(View.GONE);

        // Worked case: amount 30, discount 20. A non-VIP user pays 30 and the open-VIP text shows
        // 30 - 20 = 10, while a VIP user pays 20. With discount 0 the VIP check is skipped and
        // every user pays 30. The user is only read inside this branch.
        if (detail.discount != 0) {
            mTvVipPrice.setText(getString(R.string.member_price, String.valueOf(detail.discount)));
            if (!user.isVip()) {
                payAmount = detail.amount;
                mTvOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText(getString(R.string.buy_course_open_vip, detail.amount - detail.discount));
                mViewOpenVipHold.setVisibility(View.VISIBLE);
            } else {
                payAmount = detail.discount;
            }
        } else {
            payAmount = detail.amount;
        }

        selectPayType(payType);

        // Compared with the amount just computed: with a balance of 25, the balance row is usable
        // for the VIP user above (25 >= 20) but not for the non-VIP user (25 < 30).
        boolean enoughBalance = balance >= payAmount;

        mTvBalanceValue.setText(getString(R.string.f_yuan, balance));
        // Disabling the row keeps taps on it from selecting code 0 when the balance is short.
        mLayoutPayBalance.setEnabled(enoughBalance);
        mTvBalance.setEnabled(enoughBalance);
        if (enoughBalance) {
            mTvBalance.setText(R.string.pay_balance);
        } else {
            mTvBalance.setText(R.string.balance_not_enough);
        }

        mTvPay.setText(getString(R.string.confirm_pay_f, payAmount));
    }

    @Override
    public void hideLoading() {
        // Shows the empty view's error state as well as dismissing the progress dialog; the
        // content views are left as they were.
        emptyView.showError();
        progressDialog.dismiss();
    }

    @Override
    public void onPaySuccess() {
        showToast(R.string.toast_pay_success);
        progressDialog.dismiss();
        // A failure to start FZUpdateUserInfoService is swallowed, so the screen still finishes
        // after the success toast.
        try {
            mActivity.startService(FZUpdateUserInfoService.createIntent(mActivity, true));
        } catch (Exception e) {
            // no impl
        }
        finish();
    }

    @Override
    public void showPaying() {
        progressDialog.setMessage(getString(R.string.paying));
        progressDialog.show();
    }

    @Override
    public void showProgress() {
        progressDialog.setMessage(getString(R.string.request_order));
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progressDialog.dismiss();
    }

    @Override
    public Activity currentActivity() {
        return mActivity;
    }

    /**
     * Marks exactly one channel image as selected. Codes 1 and 0 pick their own image, and any
     * other code, including 3, falls to default and marks img_pay_wechat.
     */
    private void selectPayType(int channel) {
        switch (channel) {
            default:
                mImgPayAlipay.setSelected(false);
                mImgPayBalance.setSelected(false);
                mImgPayWechat.setSelected(true);
                break;
            case 1:
                mImgPayAlipay.setSelected(true);
                mImgPayBalance.setSelected(false);
                mImgPayWechat.setSelected(false);
                break;
            case 0:
                mImgPayAlipay.setSelected(false);
                mImgPayBalance.setSelected(true);
                mImgPayWechat.setSelected(false);
                break;
        }
    }
}
