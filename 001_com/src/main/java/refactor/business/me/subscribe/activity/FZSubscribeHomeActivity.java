/*
 * Screen opened through the router path /learnCompat/subscribe that hosts one subscription home
 * fragment, and is left out of automatic app view screen tracking. getContentFragment supplies the
 * fragment by delegating to createFragment, which builds a new FZSubscribeHomeFragment on every
 * unpatched call.
 */
package refactor.business.me.subscribe.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.subscribe.view.FZSubscribeHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/learnCompat/subscribe")
@SensorsDataIgnoreTrackAppViewScreen
public class FZSubscribeHomeActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty override: nothing is written to outState and super is not called, so the base class's
     * default state saving is skipped.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a loaded patch reports that it handles this call, the method returns early and
        // super.onCreate is never reached.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41460, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    public Fragment getContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41462, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    public FZSubscribeHomeFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41461, new Class[0], FZSubscribeHomeFragment.class);
        if (result.isSupported) {
            return (FZSubscribeHomeFragment) result.result;
        }
        FZSubscribeHomeFragment fragment = new FZSubscribeHomeFragment();
        return fragment;
    }
}
