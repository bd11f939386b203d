/*
 * Hosts the word book list screen, routed at /wordbook/bookList, as a single-fragment activity
 * whose fragment is a new BookListFragment. onCreate tints the status bar white with dark content,
 * then gets BookListViewModel from this activity's ViewModelStore and hands it the isChange flag
 * and the default category id. BookListFragment asks the same store with the same factory, so both
 * work on one view model instance. initViews fills isChange and bookCategoryId from the Intent,
 * and onCreate passes on whatever values those fields hold when it runs.
 */
package com.fz.module.wordbook.book.list;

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

@Route(path = "/wordbook/bookList")
public class BookListActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否为换一换
     */
    @Autowired
    boolean isChange;
    /**
     * 默认选中的分类id
     */
    @Autowired
    String bookCategoryId;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17010, new Class[0], void.class).isSupported) {
            return;
        }
        super.initViews();
        // Fills isChange and bookCategoryId from the launching Intent; before this runs they keep
        // their Java defaults.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17009,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // White status bar with dark icons and text, so the bar stays readable on the white
        // screen.
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Scoped to the activity's ViewModelStore, so the fragment's later get for
        // BookListViewModel returns this same object with these values already set.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance());
        BookListViewModel viewModel = viewModelProvider.get(BookListViewModel.class);
        viewModel.setChange(isChange);
        // bookCategoryId may be null here, in which case the fragment's name match finds nothing
        // and its first page stays selected.
        viewModel.setDefaultCategoryId(bookCategoryId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17012, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Unless a patch supplies a fragment, the hosted fragment is a fresh BookListFragment.
        return createBookListFragment();
    }

    public BookListFragment createBookListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17011, new Class[0],
                BookListFragment.class);
        if (result.isSupported) {
            return (BookListFragment) result.result;
        }
        return new BookListFragment();
    }
}
