/*
 * Hosts one fragment screen. The header text and the fragment both take a title, and the presenter
 * takes a tab id; both values come from the launching intent. createFragment hands off to
 * createModuleMoreFragment, initData copies the intent extras into the fields, and onCreate builds
 * a FZNewFmModuleMorePresenter around the hosted fragment. The presenter gets the fragment as its
 * view and is not stored in any field here.
 */
package refactor.business.newFm.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.business.newFm.contract.FZNewFmMoreContract;
import refactor.business.newFm.presenter.FZNewFmModuleMorePresenter;
import refactor.business.newFm.view.FZNewFmModuleMoreFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZNewFmModuleMoreActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "tabId" extra, with 0 when the extra is absent, and handed to the presenter in
     * onCreate.
     */
    private int tabId;
    private String title;

    @Override
    public Fragment createFragment() {
        // When the redirect in changeQuickRedirect reports the call as supported, its result is
        // returned in place of the built fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42385, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createModuleMoreFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42382, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Without an intent, tabId stays 0, title stays null and the header text is left
        // unchanged.
        if (getIntent() != null) {
            this.tabId = getIntent().getIntExtra("tabId", 0);
            this.title = getIntent().getStringExtra("title");
            this.mTvTitle.setText(this.title);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42383, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The cast only succeeds if the fragment from createModuleMoreFragment implements
        // FZNewFmMoreContract.View. tabId is read at this point, so it carries the intent value
        // only if initData has already run.
        new FZNewFmModuleMorePresenter((FZNewFmMoreContract.View) this.fragment, new FZMainModel(), this.tabId);
    }

    public FZNewFmModuleMoreFragment createModuleMoreFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42384, new Class[0], FZNewFmModuleMoreFragment.class);
        if (result.isSupported) {
            return (FZNewFmModuleMoreFragment) result.result;
        }
        // The fragment takes the title field's value at construction, so a later reassignment of
        // the field does not reach it.
        return new FZNewFmModuleMoreFragment(this.title);
    }
}
