/*
 * Opens the cooperation-message list. createIntent builds the launch Intent, and createFragment
 * supplies a CooperationMsgFragment through createCooperationMsgFragment. onCreate sets the title
 * and connects a CooperationMsgPresenter with a new FZMessageModel to that fragment. Unlike
 * FZNewFansActivity, it sets up no right-hand button.
 */
package refactor.business.message.cooperationMsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.message.model.FZMessageModel;
import refactor.common.base.FZBaseFragmentActivity;

public class CooperationMsgActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Explicit Intent to this activity with no extras.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 42123, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, CooperationMsgActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42126, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createCooperationMsgFragment, whose result onCreate later casts to
        // CooperationMsgContract$View.
        return createCooperationMsgFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42124, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the title and presenter lines, which read the view and fragment it prepares.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131820993);
        // A fresh FZMessageModel is made per screen. The cast needs fragment to implement
        // CooperationMsgContract$View, as CooperationMsgFragment does.
        new CooperationMsgPresenter((CooperationMsgContract$View) fragment, new FZMessageModel());
    }

    public CooperationMsgFragment createCooperationMsgFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42125, new Class[0], CooperationMsgFragment.class);
        if (result.isSupported) {
            return (CooperationMsgFragment) result.result;
        }
        return new CooperationMsgFragment();
    }
}
