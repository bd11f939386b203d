/*
 * Hosts a single TextbookListFragment on the /AppRouter/textbookList route and wires it to a
 * TextbookListPresenter. initViews asks the Router to inject the schoolId, grade and title route
 * arguments into this activity's fields. onCreate then passes those fields, and the fragment cast
 * to the contract view, to a new presenter. createFragment delegates to newFragment for the
 * fragment the base class hosts.
 */
package refactor.business.main.home.textbook;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/AppRouter/textbookList")
public class TextbookListActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the intent extra of the same name when the Router injects this activity.
     */
    @Autowired
    String grade;
    @Autowired
    String schoolId;
    @Autowired
    String title;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection runs after the base initViews, and it must be done before onCreate builds the
        // presenter from these fields.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 37082, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The presenter reads schoolId, grade and title when it is constructed, and this.fragment
        // must already be a TextbookListContract.View. Both injection and fragment creation
        // therefore have to be finished by this point. The presenter is not kept in a field here.
        new TextbookListPresenter((TextbookListContract.View) this.fragment, this.schoolId, this.grade, this.title);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37084, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return newFragment();
    }

    /**
     * Returns a new fragment on each call; createFragment hands it on typed as a BaseFragment.
     */
    public TextbookListFragment newFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37083, new Class[0], TextbookListFragment.class);
        if (proxy.isSupported) {
            return (TextbookListFragment) proxy.result;
        }
        return new TextbookListFragment();
    }
}
