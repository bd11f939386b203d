/*
 * Shows an album list in a fragment-hosting base activity. createFragment makes a new
 * FZAlbumListFragment and getContentFragment returns it. onCreate binds the search_key extra, sets
 * the title from a resource, and ties a FZAlbumListPresenter to the inherited fragment field
 * together with a new FZMainModel and that search key.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZAlbumListPresenter;
import refactor.business.main.view.FZAlbumListFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Excludes this screen from automatic screen-view tracking by the Sensors analytics SDK.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZAlbumListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the search_key extra when AptIntent.bind runs; stays null if the intent lacks
     * that key, and is passed to the presenter as is.
     */
    String searchKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35581, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35581, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before the presenter is built, so searchKey already
        // holds the extra when it is handed on.
        AptIntent.bind(this);

        // The title comes from a fixed string resource, not from the intent.
        mTvTitle.setText(2131820619);

        // The presenter attaches itself to the fragment. fragment must implement
        // FZAlbumListContract.View, or this cast throws.
        new FZAlbumListPresenter(
                (FZAlbumListContract.View) fragment,
                new FZMainModel(),
                searchKey
        );
    }

    public Fragment getContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35583, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35583, new Class[0], Fragment.class);
        }

        // Returns a new fragment on each call; the activity keeps no reference of its own.
        return createFragment();
    }

    public FZAlbumListFragment createFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35582, new Class[0], FZAlbumListFragment.class)) {
            return (FZAlbumListFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35582, new Class[0], FZAlbumListFragment.class);
        }

        return new FZAlbumListFragment();
    }

}
