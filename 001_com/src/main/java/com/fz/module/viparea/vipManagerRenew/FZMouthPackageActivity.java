/*
 * Screen for managing an auto-renewing monthly membership. It reads the renewal entity from the
 * "wechatInfo" intent extra and shows the user's details plus the WeChat or Alipay contract's
 * product, price, next charge date and failure notice, and lets the user cancel. Cancelling goes
 * through ManagerRenewDialog: for WeChat it calls mCompatService, and for Alipay it calls
 * cancelAlipayContract on an IO thread and reads the reply on the main thread. A successful Alipay
 * cancel posts FZUnsubscribeMoonResult with code 0, which this activity's onEvent answers with
 * RenewCancelDialog; cancelling that dialog closes the screen.
 */
package com.fz.module.viparea.vipManagerRenew;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.R;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.AlipayMoonInfo;
import com.fz.module.viparea.data.javabean.WeChatMoonInfo;
import com.fz.module.viparea.event.FZUnsubscribeMoonResult;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.FZSystemBarHelper;
import com.fz.module.viparea.widget.ManagerRenewDialog;
import com.fz.module.viparea.widget.RenewCancelDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *class desc: 管理自动续费界面
 */
public class FZMouthPackageActivity extends BaseActivity {
    private Context context;
    private UserService userService;
    /**
     * Stays null when the intent lacks the extra; initView then stops after the user header.
     */
    private AliPayWechatMonthlyEntity monthlyInfo;
    private TextView titleView;
    private ImageView backButton;
    private TextView payTypeView;

    /**
     * 组件化路由
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    private void showRefundDialog() {
        ManagerRenewDialog centerOpenVipFailDialog = new ManagerRenewDialog(this);
        centerOpenVipFailDialog.setOnDialogClickListener(new ManagerRenewDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // WeChat is checked first, so when both a WeChat product id and an Alipay contract
                // id are present, only the WeChat path runs.
                if (monthlyInfo.wechat.moon_product_id != null) {
                    // Hands the cancellation to the compat service with the "refundMonth" key, the
                    // user id and the WeChat product id.
                    mCompatService.openShareDialog(FZMouthPackageActivity.this, "refundMonth", userService.getUid(), monthlyInfo.wechat.moon_product_id);
                } else if (monthlyInfo.alipay.contract_id != null) {
                    // The request runs on an IO thread and its reply arrives on the main thread,
                    // so the toasts and the EventBus post below run on the UI thread.
                    NetRequestProvider.getNetApi().cancelAlipayContract(monthlyInfo.alipay.contract_id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver() {

                                // Not part of SingleObserver; onSuccess casts the raw value to
                                // Response and forwards it here, and the code 0 posted makes
                                // onEvent open the cancel-confirmation dialog.
                                public void onRefundSuccess(Response response) {
                                    Toast.makeText(context, "退订成功", Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new FZUnsubscribeMoonResult(0, "退订成功"));
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failure only toasts; no event is posted, so the screen stays
                                    // open.
                                    Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    onRefundSuccess((Response) o);
                                }
                            });
                }
            }

            @Override
            public void onRenew() {

            }
        });
        centerOpenVipFailDialog.show();
    }

    private void showCancelDialog() {
        RenewCancelDialog centerOpenVipFailDialog = new RenewCancelDialog(this, new RenewCancelDialog.DialogListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        centerOpenVipFailDialog.show();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.img_title_left);
        titleView.setText("管理自动续费");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payTypeView = (TextView) findViewById(R.id.pay_type);

        ImageView logo_img = (ImageView) findViewById(R.id.mImageAvatar);
        TextView nickname = (TextView) findViewById(R.id.mTvUserName);
        TextView due_time = (TextView) findViewById(R.id.mTvTips);
        TextView monthProduct = (TextView) findViewById(R.id.mTvOpen);
        TextView product = (TextView) findViewById(R.id.mTvPackage);
        TextView price = (TextView) findViewById(R.id.mTvMoney);
        TextView nextTime = (TextView) findViewById(R.id.mTvTime);
        TextView renewFailTips = (TextView) findViewById(R.id.mTvRenewFail);
        // This view serves as the cancel button: its label is set here and a tap opens the refund
        // dialog.
        monthProduct.setText("取消自动续费");
        monthProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundDialog();
            }
        });
        nickname.setText(userService.getName());
        MyImageLoader.getInstance().displayCircle(logo_img, userService.getHead());
        // The date shown is the membership's end, the later of the VIP and SVIP expiries.
        due_time.setText(getString(R.string.module_viparea_due_to_x, FZUtils.formatDate(userService.getVipExpireTime(), "yyyy/MM/dd")));
        // Without renewal data, only the title bar, avatar, nickname and due date are filled;
        // product, price, date and pay type keep their layout defaults.
        if (monthlyInfo == null) return;
        if (monthlyInfo.wechat.moon_product_id != null) {
            WeChatMoonInfo weChatMoonInfo = monthlyInfo.wechat;
            product.setText(monthlyInfo.desc);
            price.setText(weChatMoonInfo.amount + "元");
            // next_time holds seconds and is multiplied by 1000L, so 1,600,000,000 becomes
            // 1,600,000,000,000 milliseconds; the long literal makes the product a long even if
            // next_time is an int.
            nextTime.setText(FZUtils.formatDate(weChatMoonInfo.next_time * 1000L, "yyyy/MM/dd"));
            // Only a status equal to the string "3" shows the renewal-failure notice; any other
            // value, including null, hides it.
            if ("3".equals(weChatMoonInfo.status)) {
                renewFailTips.setVisibility(View.VISIBLE);
            } else {
                renewFailTips.setVisibility(View.GONE);
            }
            payTypeView.setText("微信");
        } else if (monthlyInfo.alipay.contract_id != null) {
            AlipayMoonInfo alipayMoonInfo = monthlyInfo.alipay;
            product.setText(monthlyInfo.desc);
            price.setText(alipayMoonInfo.amount + "元");
            // Alipay's next_time is a string that is parsed first; a null or non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            nextTime.setText(FZUtils.formatDate(Long.parseLong(alipayMoonInfo.next_time) * 1000L, "yyyy/MM/dd"));
            if ("3".equals(alipayMoonInfo.status)) {
                renewFailTips.setVisibility(View.VISIBLE);
            } else {
                renewFailTips.setVisibility(View.GONE);
            }
            payTypeView.setText("支付宝");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before initView, so the injection happens before any click can reach
        // showRefundDialog, which uses mCompatService.
        Router.getInstance().inject(this);
        FZSystemBarHelper.setStatusBarLightMode(this);
        // The layout has to be set before initView, whose findViewById calls look up views in it.
        setContentView(R.layout.module_viparea_fz_fragment_mouth_package);
        // The cast expects an AliPayWechatMonthlyEntity, which VipFuncWayVH puts under this key.
        if (getIntent() != null && getIntent().getSerializableExtra("wechatInfo") != null) {
            monthlyInfo = (AliPayWechatMonthlyEntity) getIntent().getSerializableExtra("wechatInfo");
        }
        // Read before initView, which needs it for the nickname, avatar and expiry date.
        userService = ServiceProvider.getInstance().mUserService;
        // Registered before any dialog can start the Alipay cancel, so the posted result reaches
        // onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZUnsubscribeMoonResult event) {
        // Code 0 is what the Alipay success path here posts; any other code shows the event's
        // message in a long toast and logs it.
        if (event.code == 0) {
            showCancelDialog();
        } else {
            Toast.makeText(this, event.message, Toast.LENGTH_LONG).show();
            FZLogger.log("微信包月退订失败" + event.message);
        }
    }
}
