/*
 * Screen opened through the router path /AppRouter/sign_and_task that hosts a single
 * SignAndTaskFragment. createFragment delegates to createSignAndTaskFragment. After
 * super.onCreate, onCreate styles the status bar and connects a SignAndTaskPresenter to that
 * fragment, passing the fragment as the view along with a fresh FZMainModel.
 */
package refactor.business.sign.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;

@Route(path = "/AppRouter/sign_and_task")
public class SignAndTaskActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45467, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        } else {
            return this.createSignAndTaskFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45465, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs first; this.fragment is read only further down.
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // The fragment must implement SignAndTaskContract$View or this cast throws; the presenter
        // is not stored here, so the activity itself keeps no reference to it.
        new SignAndTaskPresenter((SignAndTaskContract$View) this.fragment, new FZMainModel());
    }

    public SignAndTaskFragment createSignAndTaskFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45466, new Class[0], SignAndTaskFragment.class);
        if (result.isSupported) {
            return (SignAndTaskFragment) result.result;
        } else {
            return new SignAndTaskFragment();
        }
    }
}
