/*
 * Hosts the general payment screen: it reads a pay id and a redirect URL from the launching
 * intent, titles the page, builds a CommonPayFragment that carries the redirect URL, and wires a
 * CommonPayPresenter to that fragment with a new CommonPayModel and the pay id. payId and
 * redirectUrl stay null unless initData's binding has run before createPayFragment and onCreate
 * read them.
 */
package refactor.business.commonPay.common;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 通用支付
 */
public class CommonPayActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CommonPayActivity_Binder fills this from the intent extra "id", and onCreate hands it to the
     * presenter.
     */
    String payId;
    /**
     * CommonPayActivity_Binder fills this from the intent extra "redirectUrl", and
     * createPayFragment passes it to the fragment.
     */
    String redirectUrl;

    @Override
    public String getPageName() {
        return "通用支付";
    }

    @Override
    public void initData() {
        // If an installed patch handles this method, the patch's result stands and the body is
        // skipped; the same check opens each patched method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29283, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.title_pay);
        // This runs after super.onCreate, which must already have created fragment, and the cast
        // requires that fragment to implement BasePayContract.View.
        new CommonPayPresenter((BasePayContract.View) fragment, new CommonPayModel(), payId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29285, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates so that the typed factory below can be patched on its own.
        return createPayFragment();
    }


    public CommonPayFragment createPayFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29284, new Class[0], CommonPayFragment.class);
        if (result.isSupported) {
            return (CommonPayFragment) result.result;
        }
        return CommonPayFragment.newInstance(redirectUrl);
    }

}
