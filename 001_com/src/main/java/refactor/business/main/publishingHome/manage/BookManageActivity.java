/*
 * Hosts the book management screen at "/AppRouter/syncBookManage". createFragment yields a
 * BookManageFragment. onCreate tints the status bar and binds a BookManagePresenter backed by
 * FZPressListModel to that fragment, and onActivityResult forwards results to it. Both casts rely
 * on fragment being the BookManageFragment built here.
 */
package refactor.business.main.publishingHome.manage;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.publishingHome.model.FZPressListModel;

@Route(path = "/AppRouter/syncBookManage")
public class BookManageActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38341, new Class[0], BaseFragment.class);
        if (proxyResult.isSupported) {
            return (BaseFragment) proxyResult.result;
        }
        return createBookManageFragment();
    }

    public BookManageFragment createBookManageFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38339, new Class[0], BookManageFragment.class);
        if (proxyResult.isSupported) {
            return (BookManageFragment) proxyResult.result;
        }
        return new BookManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38338, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar gets dark icons and is tinted with -1, which is the ARGB int for opaque
        // white.
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        // The fragment uses presenter in initView, its click handler and its load-more listener,
        // so this binding must be in place before any of them run.
        new BookManagePresenter((BookManageContract.View) fragment, new FZPressListModel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 38340, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment reacts only when requestCode is 1 and resultCode is RESULT_OK, and in that
        // case it reloads the books through presenter.subscribe().
        super.onActivityResult(requestCode, resultCode, data);
        ((BookManageFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }
}
