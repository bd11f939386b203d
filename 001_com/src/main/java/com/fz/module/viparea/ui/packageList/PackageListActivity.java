/*
 * Hosts the VIP package list screen. newIntent packs an optional coupon id into the launch intent,
 * and createFragment supplies a PackageListFragment as the single fragment. initViews injects the
 * network service, and onCreate wires a PackageListPresenter to that fragment with the coupon id
 * read back from the intent. The presenter is created there and not stored in this class.
 */
package com.fz.module.viparea.ui.packageList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.service.service.NetService;
import com.fz.module.viparea.net.INetApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能描述: VIP 套餐界面
 */
public class PackageListActivity extends SingleFragmentActivity {
    /**
     * Set by the Robust hot-patch runtime when a patch targets this class; when PatchProxy reports
     * a supported result, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until ARouter's inject in initViews fills it from the same route.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;


    /**
     * Intent extra key for the coupon id; newIntent writes it and onCreate reads it back.
     */
    public static final String KEY_COUPON_ID = "use_coupon_id";


    /**
     * couponId may be null; getStringExtra then returns null in onCreate, and the presenter
     * receives null.
     */
    public static Intent newIntent(Context context, String couponId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, couponId}, null, changeQuickRedirect, true, 16461, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, PackageListActivity.class);
        intent.putExtra(KEY_COUPON_ID, couponId);

        return intent;
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16465, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createPackageListFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // ARouter's inject hands this activity to PackageListActivity$$ARouter$$Autowired, which
        // sets mNetService.
        ARouter.getInstance().inject(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16463, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that this.fragment already exists; the presenter is built
        // with that fragment as its view, so the fragment must implement PackageListContract.View.
        // mNetService must already be injected by initViews, or this line throws.
        new PackageListPresenter((PackageListContract.View) this.fragment, this.mNetService.getService(INetApi.class), getIntent().getStringExtra(KEY_COUPON_ID));

    }

    public PackageListFragment createPackageListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16464, new Class[0], PackageListFragment.class);
        if (result.isSupported) {
            return (PackageListFragment) result.result;
        }
        return new PackageListFragment();
    }
}
