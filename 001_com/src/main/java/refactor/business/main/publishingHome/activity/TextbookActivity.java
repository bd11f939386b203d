/*
 * Handles the route "/learnCompat/textbook" by passing its injected from value to
 * FZPressListActivity and closing. That activity forwards again and also closes, so the user ends
 * up on the sync-practice book page with the same source value.
 */
package refactor.business.main.publishingHome.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/textbook")
public class TextbookActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String from;

    // Route target that only forwards to the press list page.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38336, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This must run before buildJumpFrom; otherwise from is still null and the press list
        // receives no source.
        Router.getInstance().inject(this);
        FZPressListActivity.buildJumpFrom(this, from)
                .start();
        finish();
    }
}
