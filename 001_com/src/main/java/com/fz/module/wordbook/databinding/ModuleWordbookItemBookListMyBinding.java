/*
 * Declares the view fields and abstract setters for bindings of the
 * module_wordbook_item_book_list_my layout, and offers static bind methods that attach such a
 * binding to an already inflated view. A concrete subclass implements the setters; they fill the
 * protected options, item and clickListener fields, which its rebind then reads.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.book.list.BookListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemBookListMyBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final View divider;
    public final ImageView image;
    public final TextView textAdd;
    protected View.OnClickListener clickListener;
    public final TextView textCount;
    public final TextView textDescription;
    public final TextView textSubtitle;
    public final TextView textDetail;
    public final TextView textStatus;
    public final GradientTextView textTitle;
    public final TextView textName;
    public final ProgressBar progress;
    public final TextView textWordCount;
    public final TextView textLearning;
    protected LoaderOptions options;
    protected BookListItem item;

    /**
     * Returns whatever setItem last stored in the protected field, or null if it was never set.
     */
    public BookListItem getItem() {
        return item;
    }

    public abstract void setOptions(LoaderOptions Options);
    public abstract void setItem(BookListItem Item);
    public abstract void setClickListener(View.OnClickListener ClickListener);
    /**
     * textWord is accepted but not stored in any field.
     */
    public ModuleWordbookItemBookListMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView image,
         ProgressBar progress,
         TextView textAdd,
         TextView textName,
         TextView textCount,
         TextView textSubtitle,
         TextView textDetail,
         TextView textLearning,
         TextView textStatus,
         GradientTextView textTitle,
         TextView textDescription,
         TextView textWord,
         TextView textWordCount,
         View divider
        ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ModuleWordbookItemBookListMyBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view parameter is kept in the public field of the same name so that callers can
        // reach the row's views directly.
        this.image = image;
        this.progress = progress;
        this.textAdd = textAdd;
        this.textName = textName;
        this.textCount = textCount;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.textWordCount = textWordCount;
        this.divider = divider;
        this.textLearning = textLearning;
    }
    public static ModuleWordbookItemBookListMyBinding bind(View view) {
        // A Robust patch may supply the binding; otherwise the default DataBindingComponent is
        // used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17598, new Class[]{View.class}, ModuleWordbookItemBookListMyBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookItemBookListMyBinding) result.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    /**
     * Asks the data binding library to bind view as the module_wordbook_item_book_list_my layout
     * with the given component, then casts the result to this type; the one-argument overload
     * delegates here.
     */
    @Deprecated
    public static ModuleWordbookItemBookListMyBinding bind(View view, Object component) {
        return (ModuleWordbookItemBookListMyBinding) ViewDataBinding.bind(component, view, R.layout.module_wordbook_item_book_list_my);
    }
}
