/*
 * Opens a group list screen for a user id taken from the intent. createFragment supplies an
 * FZPersonGroupFragment. After the base setup, onCreate fills uid through AptIntent.bind, sets a
 * fixed string resource as the title, and hands the fragment, a new FZGroupModel and the uid to an
 * FZPersonGroupPresenter. AptIntent.bind must run before the presenter is built, or a null uid is
 * passed on.
 */
package refactor.business.group.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.group.contract.FZPersonGroupContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.presenter.FZPersonGroupPresenter;
import refactor.business.group.view.FZPersonGroupFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPersonGroupActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    // Filled from the intent extras by FZPersonGroupActivity_Binder
    String uid;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32461, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createPersonGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32459, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Copies the uid extra into this.uid. If the intent has no such extra, uid stays null and
        // the presenter receives null.
        AptIntent.bind(this);
        this.mTvTitle.setText(R.string.str_group_share);
        // Assumes this.fragment, created from createFragment, implements
        // FZPersonGroupContract.View.
        new FZPersonGroupPresenter((FZPersonGroupContract.View) this.fragment, new FZGroupModel(), this.uid);
    }

    /**
     * Returns a new fragment on each call; createFragment delegates here.
     */
    public FZPersonGroupFragment createPersonGroupFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32460, new Class[0], FZPersonGroupFragment.class);
        if (result.isSupported) {
            return (FZPersonGroupFragment) result.result;
        }
        return new FZPersonGroupFragment();
    }
}
