/*
 * A payment fragment that remembers a redirect URL and, once payment succeeds, opens that URL in a
 * web view before running the base success handling. newInstance stores the URL in the arguments
 * bundle and onCreate reads it back, so the value travels with the fragment instead of depending
 * on the activity.
 */
package refactor.business.commonPay.common;

import android.os.Bundle;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.base.BasePayFragment;
import refactor.business.webview.ui.FZWebViewActivity;

public class CommonPayFragment extends BasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String redirectUrl;

    public static CommonPayFragment newInstance(String redirectUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{redirectUrl}, null, changeQuickRedirect, true, 29288, new Class[]{String.class}, CommonPayFragment.class);
        if (result.isSupported) {
            return (CommonPayFragment) result.result;
        }

        Bundle bundle = new Bundle();
        // The URL is kept in the arguments rather than only in a field, so it is restored when the
        // system recreates the fragment.
        bundle.putString("redirectUrl", redirectUrl);
        CommonPayFragment fragment = new CommonPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29289, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // Null arguments leave redirectUrl unset.
            redirectUrl = b.getString("redirectUrl");
        }
    }

    @Override
    public void showPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty URL skips the redirect. Otherwise the web view is started first, and only then
        // does super.showPaySuccess run.
        if (!FZUtils.isEmpty(redirectUrl)) {
            FZWebViewActivity.intentForUrl(mActivity, redirectUrl).start();
        }
        super.showPaySuccess();
    }

    @Override
    public String getPurchaseType() {
        return "通用支付";
    }

}
