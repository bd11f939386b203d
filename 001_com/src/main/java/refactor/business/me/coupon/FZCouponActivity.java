/*
 * Shows the coupon list as a single-fragment screen: createFragment supplies a new
 * FZCouponFragment through createCouponFragment, and onCreate sets the title. The class is
 * registered under an ARouter path, so it can be opened by route as well as through the Intent
 * from createIntent.
 */
package refactor.business.me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/master/fzcoupon_activity")
public class FZCouponActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 40477, new Class[]{Context.class}, Intent.class);
        // The Intent carries no extras, only the target class.
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, FZCouponActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 40478, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // ARouter's inject fills any @Autowired fields from the launching extras. It runs after
        // super.onCreate and before the title is set.
        ARouter.getInstance().inject(this);
        setTitleText("优惠券");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40480, new Class[0], Fragment.class);
        // Delegates to createCouponFragment, so a subclass overriding that method changes the
        // fragment shown here.
        return proxy.isSupported ? (Fragment) proxy.result : createCouponFragment();
    }

    public FZCouponFragment createCouponFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40479, new Class[0], FZCouponFragment.class);
        // Returns a new fragment with no arguments on every call.
        return proxy.isSupported ? (FZCouponFragment) proxy.result : new FZCouponFragment();
    }
}
