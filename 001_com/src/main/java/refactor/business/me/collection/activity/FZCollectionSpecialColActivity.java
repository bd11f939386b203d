/*
 * Special-column variant of the collection screen: it builds an FZCollectionSpecialColFragment and
 * an FZCollectionSpecialColPresenter bound to it. The activity registers itself as the presenter's
 * edit listener. Edit-button display, toggling and back handling all come from
 * FZCollectionActivity. The fragment must implement FZCollectionContract.IView for the cast in
 * onCreate to succeed.
 */
package refactor.business.me.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.presenter.FZCollectionSpecialColPresenter;
import refactor.business.me.collection.view.FZCollectionSpecialColFragment;

public class FZCollectionSpecialColActivity extends FZCollectionActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        // The static call passes null as the receiver; if PatchProxy supports it, its result is
        // returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 40078, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZCollectionSpecialColActivity.class);

    }

    public FZCollectionSpecialColFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40080, new Class[0], FZCollectionSpecialColFragment.class);
        if (result.isSupported) {
            return (FZCollectionSpecialColFragment) result.result;
        }
        return new FZCollectionSpecialColFragment();
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (PatchProxy.proxy(new Object[]{savedState}, this, changeQuickRedirect, false, 40079, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedState);
        setTitle(getResources().getString(2131820881));
        // The presenter is created after super.onCreate, since it is handed the fragment field
        // right here.
        presenter = new FZCollectionSpecialColPresenter((FZCollectionContract.IView) fragment);
        // Registering this activity routes edit-mode changes to the inherited onEditModeChanged.
        presenter.setEditListener(this);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40081, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Returns the fragment from newFragment, so changing the list type only needs that method.
        return newFragment();
    }
}
