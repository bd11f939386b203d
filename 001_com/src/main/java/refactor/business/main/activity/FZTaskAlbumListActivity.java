/*
 * Hosts the task album list. createFragment hands back the fragment built by
 * createAlbumListFragment, which is an FZTaskAlbumListFragment. onCreate then fills fields from
 * the launch extras, sets a fixed title and wires an FZAlbumListPresenter to the inherited
 * fragment field, passing a new FZMainModel and the search key.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZAlbumListPresenter;
import refactor.business.main.view.FZAlbumListFragment;
import refactor.business.main.view.FZTaskAlbumListFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTaskAlbumListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * FZTaskAlbumListActivity_Binder sets this from the search_key extra only when that key is
     * present. Otherwise it stays null and the presenter receives null.
     */
    String searchKey;

    @Override
    public Fragment createFragment() {
        // If a patch handles the call, the fragment it returns is used instead of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35797, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createAlbumListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35795, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs before the presenter is built, so searchKey already holds the bound extra when it
        // is passed on.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.must_with_audio_book);
        // fragment must implement FZAlbumListContract$View or this cast fails; the presenter
        // attaches itself to the view, so the instance is not kept here.
        new FZAlbumListPresenter((FZAlbumListContract.View) fragment, new FZMainModel(), searchKey);
    }

    public FZAlbumListFragment createAlbumListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35796, new Class[0], FZAlbumListFragment.class);
        if (result.isSupported) {
            return (FZAlbumListFragment) result.result;
        }
        return new FZTaskAlbumListFragment();
    }
}
