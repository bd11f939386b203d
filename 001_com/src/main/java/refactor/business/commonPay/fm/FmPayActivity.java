/*
 * Opens the FM payment screen: once the base activity has built its fragment, this attaches an
 * FmPayPresenter to that fragment's view, using the pay detail that getPayDetail supplies.
 */
package refactor.business.commonPay.fm;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.BasePayContract;

public class FmPayActivity extends BasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch handles this call, the whole body is skipped, including
        // super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29309, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so fragment and getPayDetail are read only once the base
        // setup has run.
        new FmPayPresenter((BasePayContract.View) fragment, getPayDetail());
    }
}
