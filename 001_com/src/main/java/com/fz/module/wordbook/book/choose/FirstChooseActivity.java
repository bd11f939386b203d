/*
 * Hosts the screen reached through the "/wordbook/firstChooseBook" route. It shows a single
 * FirstChooseFragment, turns the status bar white with dark icons, and passes the routed bookId
 * into a FirstChooseViewModel held in its own ViewModelStore. The fragment asks the activity's
 * store for the same view model class, so both share one instance and the fragment reads the book
 * id from it. Each method first asks PatchProxy whether a patch handles the call, and if so it
 * returns early and skips its own body.
 */
package com.fz.module.wordbook.book.choose;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/wordbook/firstChooseBook")
public class FirstChooseActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the route's extras by Router.getInstance().inject(this) in initViews, and null
     * until that injection has run.
     */
    @Autowired
    String bookId;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16990, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        } else {
            return createFirstChooseFragment();
        }
    }

    @Override
    public void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16988, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The base setup runs before injection, so bookId is still unset during super.initViews.
        super.initViews();

        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16987, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);

        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);

        ViewModelProvider.Factory viewModelFactory = ViewModelFactory.getInstance();
        FirstChooseViewModel viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(FirstChooseViewModel.class);
        // The field is read at this moment, so the view model receives whatever value injection
        // has placed there by the end of super.onCreate.
        viewModel.setBookId(bookId);
    }

    public FirstChooseFragment createFirstChooseFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16989, new Class[0], FirstChooseFragment.class);
        if (result.isSupported) {
            return (FirstChooseFragment) result.result;
        } else {
            return new FirstChooseFragment();
        }
    }
}
