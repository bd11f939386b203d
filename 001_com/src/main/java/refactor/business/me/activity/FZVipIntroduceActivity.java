/*
 * Shows the VIP privilege screen. It has a title, a right-hand icon that opens a usage page in a
 * web view, and a button whose label depends on whether the user is already VIP. A
 * FZVipPrivilegeFragment in fl_container is driven by a new FZVipPrivilegePresenter. The usage
 * page's address arrives asynchronously from FZHtml5UrlRequest and is kept in vipUseUrl, so the
 * icon does nothing until that answer comes in. The open-VIP button starts FZVipPayActivity and
 * logs an event.
 */
package refactor.business.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZVipPrivilegePresenter;
import refactor.business.me.view.FZVipPrivilegeFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.FZLog;

public class FZVipIntroduceActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    /**
     * Null until the HTML5 URL request answers; its listener writes it and the icon's click
     * handler reads it.
     */
    private String vipUseUrl;

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Reports a cancelled result to a caller that started this screen for a result.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40005, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_me_activity_vip_introduce);
        // Must follow setContentView so the bindings can find tv_open_vip in the inflated layout.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.vip_privilege);
        mImgRight.setImageResource(R.drawable.mod_me_vip_use_url_icon);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40008, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // A tap before the URL has arrived, or while the URL is empty, is ignored.
                    if (!TextUtils.isEmpty(vipUseUrl)) {
                        startActivity(AptIntent.create(FZIntentCreator.class).webViewActivity(activity, vipUseUrl, ""));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
        // The label is set only once here, so a change in VIP status while the screen is open is
        // not shown.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            mTvOpenVip.setText(R.string.id_vip_info);
        } else {
            mTvOpenVip.setText(R.string.become_fz_vip);
        }

        // After recreation the fragment manager already holds the fragment in fl_container, so it
        // is reused rather than added twice; the log only records that case.
        FZVipPrivilegeFragment fragment = (FZVipPrivilegeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            FZLog.logError(FZVipIntroduceActivity.class.getSimpleName(), "mFragment is: " + fragment.getClass().getSimpleName());
        }
        if (fragment == null) {
            fragment = new FZVipPrivilegeFragment();
            FZUtils.requireNonNull(fragment, "fragment is NULL");
            FZActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fl_container);
        }
        // A new presenter is attached on every onCreate, including when the fragment was reused.
        FZVipPrivilegePresenter presenter = new FZVipPrivilegePresenter(fragment, new FZMeModel());
        presenter.setTitle("vipintro_clickintro");

        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(FZHtml5UrlBean bean, String result) {
                if (PatchProxy.proxy(new Object[]{bean, result}, this, changeQuickRedirect, false, 40009, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Overwrites any earlier value; the click handler checks it for emptiness before
                // use.
                vipUseUrl = bean.vip_use_url;
            }
        });
    }

    @OnClick(R.id.tv_open_vip)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three arguments are null, so the pay screen gets no jump source, coupon or package.
        FZVipPayActivity.createJumpIntent(activity, null, null, null).start();
        YouMengEvent.trackSimpleEvent("vipintro_tobevip");
    }
}
