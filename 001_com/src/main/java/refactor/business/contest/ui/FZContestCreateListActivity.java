/*
 * Lists the contests created by the user whose id is passed in the intent. createIntent stores
 * that id under the userId extra. onCreate reads it back and builds a presenter over the list
 * fragment with a fresh FZContestModel.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZContestCreateListPresenter;
import refactor.business.contest.ui.fragment.FZContestCreateListFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestCreateListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The extra key must match the one onCreate reads, and a null userId is stored as it is.
     */
    public static Intent createIntent(Context context, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, userId}, null, changeQuickRedirect, true, 29725, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZContestCreateListActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29728, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29726, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Title and presenter are set up only after super.onCreate. The fragment is then cast to
        // the list contract view, so whatever createFragment returns must implement it.
        super.onCreate(savedInstanceState);
        setTitleText(getString(2131820926));
        // getStringExtra yields null when the activity was started without the userId extra, and
        // the presenter then receives that null.
        new FZContestCreateListPresenter
                ((FZContestCreateListContract.IView) fragment, new FZContestModel(), getIntent().getStringExtra("userId"));
    }

    /**
     * Builds a new fragment on each call; createFragment delegates here.
     */
    public FZContestCreateListFragment createListFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29727, new Class[0], FZContestCreateListFragment.class);
        if (proxy.isSupported) {
            return (FZContestCreateListFragment) proxy.result;
        }
        return new FZContestCreateListFragment();
    }
}
