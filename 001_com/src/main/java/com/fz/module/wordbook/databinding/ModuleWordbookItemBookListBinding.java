/*
 * Holds typed handles to views of a book-list item layout, fields for a click listener,
 * image-loader options and a BookListItem, and the static bind path. bind lets PatchProxy answer
 * first; otherwise it casts the result of ViewDataBinding.bind for the book-list item layout under
 * the default component. A subclass implements the three abstract setters, and getItem returns
 * whatever is stored in item.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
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

public abstract class ModuleWordbookItemBookListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setOptions(LoaderOptions options);

    public final ImageView imgCover;

    public final TextView tvDate;

    public final TextView tvDesc;

    public final TextView tvName;

    public final TextView tvProgress;

    public final TextView tvStatus;

    public final GradientTextView tvSubtitle;

    public final TextView tvTag;

    public final TextView tvWordCount;

    public final View viewDivider;

    public final TextView tvBadge;

    /**
     * These protected fields start as null, so getItem returns null until something assigns item.
     */
    protected LoaderOptions options;
    protected View.OnClickListener listener;
    protected BookListItem item;

    /**
     * Fourteen views arrive and eleven are kept; tvAdd, tvLearning and tvWord are accepted but not
     * stored, so callers cannot reach them through this binding.
     */
    public ModuleWordbookItemBookListBinding(Object obj, View view, int localFieldCount, ImageView imgCover, TextView tvAdd, TextView tvDate, TextView tvDesc, TextView tvName, TextView tvProgress, TextView tvLearning, TextView tvStatus, GradientTextView tvSubtitle, TextView tvTag, TextView tvWord, TextView tvWordCount, View viewDivider, TextView tvBadge) {
        super(obj, view, localFieldCount);
        this.imgCover = imgCover;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
        this.tvTag = tvTag;
        this.tvWordCount = tvWordCount;
        this.viewDivider = viewDivider;
        this.tvBadge = tvBadge;
    }

    @Deprecated
    public static ModuleWordbookItemBookListBinding bindInternal(View view, Object obj) {
        return (ModuleWordbookItemBookListBinding) ViewDataBinding.bind(obj, view, R.layout.module_wordbook_item_book_list);
    }

    public static ModuleWordbookItemBookListBinding bind(View view) {
        // When a patch reports isSupported, its result is returned in place of the normal bind.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17588, new Class[]{View.class}, ModuleWordbookItemBookListBinding.class);
        return proxy.isSupported ? (ModuleWordbookItemBookListBinding) proxy.result : bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(BookListItem item);

    /**
     * Only item has a getter here; the listener and the options can be read only through the
     * protected fields.
     */
    public BookListItem getItem() {
        return this.item;
    }
}
