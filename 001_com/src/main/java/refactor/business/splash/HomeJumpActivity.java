/*
 * Routed at "/AppRouter/homeJump", this activity opens the destination of an advert passed as
 * "ad". Once the user comes back to it, it replaces itself with the main activity. With no advert,
 * it goes to the main activity at once and finishes.
 */
package refactor.business.splash;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.BaseActivity;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.activity.FZMainActivity;

@Route(path = "/AppRouter/homeJump")
public class HomeJumpActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "ad")
    FZAdvertBean mAdvertBean;
    private boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45818, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // inject must run before the null check, because it is what sets mAdvertBean from the
        // intent.
        ARouter.getInstance().inject(this);
        if (mAdvertBean != null) {
            AdJumpHelper.jump(this, mAdvertBean);
        } else {
            startActivity(FZMainActivity.createAdvertIntent(this, 0, null, false));
            finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The first onResume follows onCreate and is skipped. A later resume means the user
        // returned from the advert's destination, so the main screen opens and this activity
        // finishes.
        if (firstResume) {
            firstResume = false;
        } else {
            startActivity(FZMainActivity.createAdvertIntent(this, 0, null, false));
            finish();
        }
    }
}
