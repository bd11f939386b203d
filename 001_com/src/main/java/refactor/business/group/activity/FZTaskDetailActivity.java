/*
 * Hosts an FZTaskDetailFragment under a fixed title. newIntent builds an explicit intent with no
 * extras, createFragment delegates to createTaskDetailFragment, and onCreate sets the title after
 * the base setup. No presenter is created and nothing is read from the intent, so the fragment
 * gets no data from this activity.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.group.view.FZTaskDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTaskDetailActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes only a context because this screen reads nothing from its intent.
     */
    public static Intent newIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 32469, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZTaskDetailActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32472, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createTaskDetailFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 32470, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The title is a fixed string literal rather than a resource, so it is not localized
        // through resources.
        this.mTvTitle.setText("布置任务");
    }

    /**
     * Returns a new fragment on each call; createFragment delegates here.
     */
    public FZTaskDetailFragment createTaskDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32471, new Class[0], FZTaskDetailFragment.class);
        if (result.isSupported) {
            return (FZTaskDetailFragment) result.result;
        }
        return new FZTaskDetailFragment();
    }
}
