/*
 * Shows a birthday detail screen for one user: the activity takes a user id from its launch
 * intent, hosts a detail fragment, and connects a presenter to that fragment. The base class
 * supplies the fragment through createFragment and exposes it as the fragment field, which
 * onCreate and onBackPressed cast to the detail fragment type. Each method first offers its call
 * to PatchProxy, and returns the patched result instead of running its own body when a Robust
 * patch claims it.
 */
package refactor.business.main.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.FZIntentCreator;
import refactor.business.main.dynamic.contract.FZBirthDayDetailContract;
import refactor.business.main.dynamic.presenter.FZBirthDayPresenter;
import refactor.business.main.dynamic.view.FZBirthDayDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZBirthDayDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "uid" intent extra by AptIntent.bind; stays null when the intent carries no
     * extras.
     */
    String uid;

    public static Intent newIntent(Context context, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uid}, null, changeQuickRedirect, true, 36064, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Builds the launch intent through the AptIntent creator rather than setting extras by
        // hand.
        return AptIntent.create(FZIntentCreator.class).birthDayDeatilActivity(context, uid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36065, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built below, because it is what fills uid from the
        // intent.
        AptIntent.bind(this);
        mTvTitle.setText("生日");
        // The presenter is not kept in a field; the fragment must implement the contract's view
        // interface or this cast throws.
        new FZBirthDayPresenter((FZBirthDayDetailContract.IView) fragment, uid);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36068, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createDetailFragment, so the hosted fragment is a FZBirthDayDetailFragment,
        // which the casts in onCreate and onBackPressed rely on.
        return createDetailFragment();
    }

    public FZBirthDayDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36066, new Class[0], FZBirthDayDetailFragment.class);
        if (result.isSupported) {
            return (FZBirthDayDetailFragment) result.result;
        }
        return new FZBirthDayDetailFragment();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment decides: when it returns false the back press is consumed here and the
        // activity stays open, and only true lets the default back handling run.
        if (!((FZBirthDayDetailFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
