/*
 * Hosts the new-words screen: a full-screen activity with no title bar whose single fragment is a
 * NewWordsFragment, wired in onCreate to a newly built FZNewWordsPresenter and FZNewWordsModel.
 * createIntent is the entry point and records the caller in the "from" extra.
 */
package refactor.business.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.FZNewWordsModel;
import refactor.business.nwords.presenter.FZNewWordsPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class NewWordsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so the PatchProxy call passes null as the instance; the "from" value is stored as
     * given, even when null.
     */
    public static Intent createIntent(Context context, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, from}, null, changeQuickRedirect, true, 42498, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, NewWordsActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42499, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setImmersive(true);
        hideTitleBar();
        // this.fragment comes from the base class and must implement FZNewWordsContract.View or
        // the cast fails; the presenter is not kept in a field here.
        new FZNewWordsPresenter((FZNewWordsContract.View) this.fragment, new FZNewWordsModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42501, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createNewWordsFragment, which a subclass can override to supply a different
        // NewWordsFragment.
        return createNewWordsFragment();
    }

    public NewWordsFragment createNewWordsFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42500, new Class[0], NewWordsFragment.class);
        if (result.isSupported) {
            return (NewWordsFragment) result.result;
        }
        return new NewWordsFragment();
    }

    @Override
    public int getStatusBarColor() {
        // Returns a colour resource id directly, with no patch check.
        return 2131100148;
    }
}
