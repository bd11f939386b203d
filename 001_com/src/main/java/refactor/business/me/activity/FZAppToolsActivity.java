/*
 * Screen that shows the app tools fragment under a fixed title and attaches a presenter to it.
 * createContentFragment hands back a new FZAppToolsFragment built by createFragment. After the
 * base setup, onCreate sets the title and wraps the inherited fragment in an FZAppToolsPresenter.
 */
package refactor.business.me.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.contract.FZAppToolsContract;
import refactor.business.me.presenter.FZAppToolsPresenter;
import refactor.business.me.view.FZAppToolsFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZAppToolsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39824, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText(R.string.str_fz_gongzhonghao);
        // The inherited fragment is cast to FZAppToolsContract.View, which throws
        // ClassCastException if it is another type. The new presenter is not stored in any field
        // of this class.
        new FZAppToolsPresenter((FZAppToolsContract.View) this.fragment);
    }

    /**
     * Each call builds a fresh fragment, and no instance is cached, so callers should call it once
     * per screen.
     */
    public FZAppToolsFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39823, new Class[0], FZAppToolsFragment.class);
        if (result.isSupported) {
            return (FZAppToolsFragment) result.result;
        }
        return new FZAppToolsFragment();
    }
}
