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

/**
 * Binding for one book list row; tvSixth and tvTenth are accepted by the constructor but not
 * stored.
 */
public abstract class ModuleWordbookItemBookListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setOptions(LoaderOptions options);

    public final ImageView imgCover;

    public final TextView tvFirst;

    public final TextView tvSecond;

    public final TextView tvThird;

    public final TextView tvFourth;

    public final TextView tvFifth;

    public final TextView tvSeventh;

    public final GradientTextView tvEighth;

    public final TextView tvNinth;

    public final TextView tvEleventh;

    public final View viewLine;

    /**
     * The item field is held here with a public getter, while setItem is left for the generated
     * subclass.
     */
    protected LoaderOptions options;
    protected View.OnClickListener listener;
    protected BookListItem item;

    /**
     * Parameter order must match the subclass's view array casts; the numbered text views share a
     * type, so a swap is not caught at compile time.
     */
    public ModuleWordbookItemBookListBinding(Object obj, View view, int localFieldCount, ImageView imgCover, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView tvSeventh, GradientTextView tvEighth, TextView tvNinth, TextView tvTenth, TextView tvEleventh, View viewLine) {
        super(obj, view, localFieldCount);
        this.imgCover = imgCover;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvEleventh = tvEleventh;
        this.viewLine = viewLine;
    }

    @Deprecated
    public static ModuleWordbookItemBookListBinding bindInternal(View view, Object obj) {
        return (ModuleWordbookItemBookListBinding) ViewDataBinding.bind(obj, view, R.layout.module_wordbook_item_book_list);
    }

    public static ModuleWordbookItemBookListBinding bind(View view) {
        // A supported patch result is returned directly; otherwise the view is bound with the
        // default component.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17588, new Class[]{View.class}, ModuleWordbookItemBookListBinding.class);
        return proxy.isSupported ? (ModuleWordbookItemBookListBinding) proxy.result : bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass is expected to store the item and schedule a rebind so getItem reflects the
     * last value set.
     */
    public abstract void setItem(BookListItem item);

    public BookListItem getItem() {
        return this.item;
    }
}
