package refactor.business.classTask.srtSearch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Hosts a single SrtSearchFragment and wires it to a presenter fed with the optional "match_word"
 * extra.
 */
public class SrtSearchActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    String matchWord;

    public Fragment provideFragment() {
        // When the redirect reports the call as supported, its result replaces the body; every
        // method here follows this pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28878, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    public SrtSearchFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28877, new Class[0], SrtSearchFragment.class);
        if (result.isSupported) {
            return (SrtSearchFragment) result.result;
        }
        return new SrtSearchFragment();
    }

    /**
     * Runs the binder, so matchWord must not be read before this point; it stays null when the
     * extra is absent.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Binds the intent extras (e.g. "match_word") into this activity's fields
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28876, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The fragment has to exist before the presenter below casts it to the view and attaches
        // to it; super.onCreate creates it.
        // The presenter is not kept in a field; the view side must hold it.
        new SrtSearchPresenter((SrtSearchContract.View) this.fragment, new FZSchoolModel(), matchWord);
    }
}
