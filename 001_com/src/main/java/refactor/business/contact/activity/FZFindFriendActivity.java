/*
 * Finds friends for signed-in users: onCreate closes the screen at once for a guest, and otherwise
 * sets the title and wires an FZFindFriendPresenter to the fragment from createFragment.
 * checkLogin lets a caller send a guest to the guest login check. createIntent builds the launch
 * intent with no extras.
 */
package refactor.business.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.presenter.FZFindFriendPresenter;
import refactor.business.contact.view.FZFindFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

@SensorsDataIgnoreTrackAppViewScreen
public class FZFindFriendActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 29373, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);


        // A guest is sent away by finish() after super.onCreate has already made the fragment, and
        // in that case no presenter is created.
        if (FZLoginManager.getInstance().isGuest()) {
            finish();
        } else {
            mTvTitle.setText(2131821218);

            // The presenter gets the inherited activity field and the fragment, which must
            // implement FZFindFriendContract.View or the cast throws.
            FZFindFriendPresenter findFriendPresenter = new FZFindFriendPresenter(activity, (FZFindFriendContract.View) fragment);
        }
    }

    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, (Object) null, changeQuickRedirect, true, 29372, new Class[]{ Context.class }, Intent.class);
        if(result.isSupported) {
            return (Intent) result.result;
        } else {
            return new Intent(context, FZFindFriendActivity.class);
        }
    }

    public void checkLogin() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only guests are passed to checkGuestLogin, so for a signed-in user this does nothing.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin(this);
        }
    }

    public FZFindFriendFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29374, new Class[0], FZFindFriendFragment.class);
        if(result.isSupported) {
            return (FZFindFriendFragment) result.result;
        } else {
            return new FZFindFriendFragment();
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29376, new Class[0], Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            // This returns the FZFindFriendFragment that onCreate later casts to
            // FZFindFriendContract.View.
            return newFragment();
        }
    }
}
