/*
 * Hosts FZShowsFragment in a fragment activity and connects it to an FZShowsPresenter, using
 * parameters passed in the launching intent. createIntent stores a serializable HomeShowsParamas
 * under the "paramas" extra. onCreate reads the same key back, sets the title from it and builds
 * the presenter with the hosted fragment as its view. createFragment obtains the fragment from
 * createShowsFragment.
 */
package refactor.business.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.business.main.home.contract.FZShowsContract;
import refactor.business.main.home.presenter.FZShowsPresenter;
import refactor.business.main.home.view.FZShowsFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZBean;

public class FZShowsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launch parameters, made Serializable so the whole object can travel as one intent extra.
     * title feeds the screen title, and the object as a whole is handed to the presenter.
     */
    public static class HomeShowsParamas implements FZBean, Serializable {
        public String key;
        public String title;
        public int type;
        public String value;

        public HomeShowsParamas(String title, String key, String value, int type) {
            this.title = title;
            this.key = key;
            this.value = value;
            this.type = type;
        }
    }

    public static Intent createIntent(Context context, HomeShowsParamas homeShowsParamas) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, homeShowsParamas}, null, changeQuickRedirect, true, 36612, new Class[]{Context.class, HomeShowsParamas.class}, Intent.class);
        // If PatchProxy handles the call, its result is used as the intent.
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZShowsActivity.class);
        // This key must match the one read back in onCreate.
        intent.putExtra("paramas", homeShowsParamas);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36615, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createShowsFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36613, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // This returns null if the activity was started without the extra that createIntent adds,
        // and reading title on the next line would then throw.
        HomeShowsParamas homeShowsParamas = (HomeShowsParamas) getIntent().getSerializableExtra("paramas");
        // Appending "" turns a null title into the text "null" instead of passing null.
        setTitleText(homeShowsParamas.title + "");
        // The cast requires the hosted fragment to implement FZShowsContract.IView; the presenter
        // is not kept in a field here.
        new FZShowsPresenter((FZShowsContract.IView) this.fragment, homeShowsParamas);
    }

    /**
     * A typed factory so that createFragment yields an FZShowsFragment.
     */
    public FZShowsFragment createShowsFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36614, new Class[0], FZShowsFragment.class);
        return proxy.isSupported ? (FZShowsFragment) proxy.result : new FZShowsFragment();
    }
}
