/*
 * Declares the binding for the book list item layout, which exposes its single
 * SwipeRefreshRecyclerView and holds a BookListItemViewModel. The three-argument inflate first
 * offers the call to PatchProxy and, unless that reports it supported, inflates the layout with
 * the default data binding component. The concrete subclass implements setViewModel and pushes the
 * model's loading state into the list.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.book.list.BookListItemViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentBookListItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout's root view, handed in by the subclass constructor; loading state is applied to
     * it on every data pass.
     */
    public final SwipeRefreshRecyclerView bookList;


    /**
     * Filled by the subclass's setViewModel before it requests a rebind.
     */
    protected BookListItemViewModel viewModel;

    public ModuleWordbookFragmentBookListItemBinding(Object obj, View view, int i, SwipeRefreshRecyclerView swipeRefreshRecyclerView) {
        super(obj, view, i);
        this.bookList = swipeRefreshRecyclerView;
    }

    public static ModuleWordbookFragmentBookListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte of 1 or 0 in the proxy's argument array; a supported proxy
        // result is returned instead of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17441, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookFragmentBookListItemBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookFragmentBookListItemBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleWordbookFragmentBookListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ModuleWordbookFragmentBookListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_fragment_book_list_item, root, attachToRoot, component);
    }

    public abstract void setViewModel(BookListItemViewModel viewModel);
}
