/*
 * Hosts the dubbing strategy screen: a root FZStrategyFragment that holds two child fragments, a
 * description page and a content page, each driven by its own presenter built from the same album
 * id. onCreate reads the album id from the intent and wires the root fragment to the support
 * fragment manager. It then reuses children the manager still holds after recreation or makes new
 * ones, adds both to the root, and creates the three presenters. The root presenter is kept so
 * that a successful result from a launched screen reloads the strategy and logs an analytics
 * event.
 */
package refactor.business.dub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.List;

import refactor.business.dub.contract.FZStrategyContract;
import refactor.business.dub.presenter.FZStrategyContentPresenter;
import refactor.business.dub.presenter.FZStrategyDescPresenter;
import refactor.business.dub.presenter.FZStrategyPresenter;
import refactor.business.dub.view.FZStrategyContentFragment;
import refactor.business.dub.view.FZStrategyDescFragment;
import refactor.business.dub.view.FZStrategyFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@SensorsDataIgnoreTrackAppViewScreen
public class FZStrategyActivity extends FZBaseFragmentActivity {
    /**
     * Set by the Robust hot-patch runtime; each method below first asks PatchProxy whether a
     * loaded patch replaces it and, if so, returns the patch's result without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the root presenter is kept; onActivityResult reloads through it, and it stays null
     * until onCreate has run.
     */
    private FZStrategyPresenter presenter;

    /**
     * Builds the launch intent directly; the album id is read back in onCreate under
     * "key_album_id".
     */
    public static Intent newIntent(Context context, String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, albumId}, null, changeQuickRedirect, true, 30286, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return new Intent(context, FZStrategyActivity.class).putExtra("key_album_id", albumId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30287, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0f);
        // Color 0 is fully transparent in ARGB.
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0f);
        hideTitleBar();
        // May be null if the intent was not built with newIntent; it is passed unchanged to all
        // three presenters.
        String albumId = getIntent().getStringExtra("key_album_id");
        ((FZStrategyFragment) fragment).setFragmentManager(getSupportFragmentManager());
        FZStrategyDescFragment descFragment = null;
        FZStrategyContentFragment contentFragment = null;

        // Reuse fragments restored by the fragment manager, if any
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FZStrategyDescFragment) {
                    descFragment = (FZStrategyDescFragment) fragment;
                } else if (fragment instanceof FZStrategyContentFragment) {
                    contentFragment = (FZStrategyContentFragment) fragment;
                }
            }
        }

        // New children are made only when the loop found none: on a first launch both are null and
        // both are created, while after a recreation the restored ones are reused.
        if (descFragment == null) {
            descFragment = new FZStrategyDescFragment();
        }
        if (contentFragment == null) {
            contentFragment = new FZStrategyContentFragment();
        }

        ((FZStrategyFragment) fragment).addFragment(descFragment);
        ((FZStrategyFragment) fragment).addFragment(contentFragment);

        // Presenters are built after the children are attached; the description and content
        // presenters are not stored here, so this activity keeps no reference to them.
        presenter = new FZStrategyPresenter((FZStrategyContract.IView) fragment, albumId);
        new FZStrategyDescPresenter(descFragment, albumId);
        // Unlike the description presenter, the content presenter also receives this activity.
        new FZStrategyContentPresenter(this, contentFragment, albumId);
    }

    /**
     * The root fragment draws under the status bar, not below the title bar.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30290, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createStrategyFragment();
    }

    public FZStrategyFragment createStrategyFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30288, new Class[0], FZStrategyFragment.class);
        if (proxyResult.isSupported) {
            return (FZStrategyFragment) proxyResult.result;
        }
        return new FZStrategyFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 30289, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: every RESULT_OK reloads the strategy when onCreate has
        // set the presenter, and logs the tips-success event, while other results do nothing
        // beyond the base call.
        if (resultCode == RESULT_OK) {
            if (presenter != null) {
                presenter.loadStrategy();
            }
            YouMengEvent.trackSimpleEvent("dubbingtips_success");
        }
    }
}
