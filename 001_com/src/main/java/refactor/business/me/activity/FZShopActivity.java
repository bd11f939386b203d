/*
 * Closes itself as soon as the base onCreate has run, so starting it shows no content of its own.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

public class FZShopActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39999, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // No layout is set before finishing.
        finish();
    }
}
