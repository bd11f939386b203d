/*
 * Hosts a single-audio list screen with an empty header and wires a FZNewFmMoreListPresenter to
 * it. createFragment delegates to createCourseFragment. onCreate clears the header and builds the
 * presenter around the hosted fragment, passing a new FZMainModel and the fixed arguments "0" and
 * 1. No reference to the presenter is kept here.
 */
package refactor.business.newFm.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.business.newFm.contract.FZNewFmMoreContract;
import refactor.business.newFm.presenter.FZNewFmMoreListPresenter;
import refactor.business.newFm.view.FZNewFmSingleAudioFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZNewFmMoreCourseActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42388, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The fragment returned here must implement FZNewFmMoreContract.View, because onCreate
        // casts mFragment to it.
        return createCourseFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42386, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Runs after the base onCreate, so whatever text the header held at that point is replaced
        // with an empty string.
        this.mTvTitle.setText("");
        new FZNewFmMoreListPresenter((FZNewFmMoreContract.View) this.fragment, new FZMainModel(), "0", 1);
    }

    public FZNewFmSingleAudioFragment createCourseFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42387, new Class[0], FZNewFmSingleAudioFragment.class);
        if (result.isSupported) {
            return (FZNewFmSingleAudioFragment) result.result;
        }
        // The fragment receives whatever the title field holds when this runs.
        return new FZNewFmSingleAudioFragment(this.title);
    }
}
