/*
 * Shows the new-friends screen: the base activity creates the fragment through createFragment, and
 * onCreate then sets the title from a string resource and binds an FZNewFriendPresenter to that
 * fragment as its contract view.
 */
package refactor.business.contact.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.contact.contract.FZNewFriendContract;
import refactor.business.contact.presenter.FZNewFriendPresenter;
import refactor.business.contact.view.FZNewFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZNewFriendActivity extends FZBaseFragmentActivity {
    /**
     * Patch redirect slot consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 29384, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823017);
        // super.onCreate must run first so fragment is set; the presenter receives only the view,
        // with no activity or intent extras.
        FZNewFriendPresenter fzNewFriendPresenter = new FZNewFriendPresenter((FZNewFriendContract.View) fragment);

    }

    public FZNewFriendFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29385, new Class[0], FZNewFriendFragment.class);
        if(result.isSupported) {
            return (FZNewFriendFragment) result.result;
        } else {
            // Each call makes a new fragment, and createFragment delegates here, so a change to
            // this return type reaches the cast in onCreate.
            return new FZNewFriendFragment();
        }
    }

    /**
     * Must return an FZNewFriendFragment, since onCreate casts the fragment to
     * FZNewFriendContract.View.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29386, new Class[0], Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            return newFragment();
        }
    }

}
