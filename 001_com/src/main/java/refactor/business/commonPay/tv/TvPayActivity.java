/*
 * Opens the TV course payment screen: once the base activity has set up its fragment and pay
 * detail, it binds a TvPayPresenter to that fragment.
 */
package refactor.business.commonPay.tv;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.BasePayContract;

public class TvPayActivity extends BasePayActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 29362, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate because fragment and getPayDetail() come from the base
        // class, and fragment must implement BasePayContract.View or the cast throws
        // ClassCastException.
        new TvPayPresenter((BasePayContract.View) fragment, getPayDetail());
    }
}
