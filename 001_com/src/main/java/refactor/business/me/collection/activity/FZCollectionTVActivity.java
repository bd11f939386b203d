/*
 * TV collection screen, following the same pattern as the other collection activities.
 * createFragment yields an FZCollectionTVFragment, and onCreate titles the screen. It then binds
 * an FZCollectionTVPresenter to that fragment and registers this activity as its edit listener.
 * The inherited base class then shows or hides the edit button as the presenter switches modes.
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
import refactor.business.me.collection.presenter.FZCollectionTVPresenter;
import refactor.business.me.collection.view.FZCollectionTVFragment;

public class FZCollectionTVActivity extends FZCollectionActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        // When PatchProxy handles the call, its result is cast to Intent and returned directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 40082, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZCollectionTVActivity.class);
    }

    public FZCollectionTVFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40084, new Class[0], FZCollectionTVFragment.class);
        if (result.isSupported) {
            return (FZCollectionTVFragment) result.result;
        }
        return new FZCollectionTVFragment();
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (PatchProxy.proxy(new Object[]{savedState}, this, changeQuickRedirect, false, 40083, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedState);
        setTitle(getResources().getString(2131823226));
        // The fragment field is cast to the contract view, so the TV fragment must implement
        // FZCollectionContract.IView.
        presenter = new FZCollectionTVPresenter((FZCollectionContract.IView) fragment);
        // This is what lets presenter mode changes drive the inherited edit button.
        presenter.setEditListener(this);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40085, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Supplies the fragment through newFragment.
        return newFragment();
    }
}
