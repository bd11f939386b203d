/*
 * Opens the album VIP purchase screen. After the base activity sets up, it binds an
 * AlbumPayPresenter to the base class's fragment, cast to the pay view contract, and passes it the
 * PayDetail read back from the launching intent.
 */
package refactor.business.commonPay.album;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.BasePayContract;

/**
 * 专辑vip支付
 */

public class AlbumPayActivity extends BasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29195, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getPayDetail yields null when the intent carries no "payDetail" extra, and the presenter
        // then receives null.
        new AlbumPayPresenter((BasePayContract.View) fragment, getPayDetail());
    }
}
