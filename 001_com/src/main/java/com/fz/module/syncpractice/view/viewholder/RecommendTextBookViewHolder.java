/*
 * Shows a recommended textbook with its cover, title and unit, plus an add button that passes the
 * book to a callback given at construction. initView looks up the views and wires the button once.
 * bind records the current book and fills the views, so each tap sends the most recently bound
 * book. bindData is the adapter entry point and only casts its item for bind.
 */
package com.fz.module.syncpractice.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RecommendTextBookViewHolder<D extends TextBookEntity> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView coverView;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView addButton;

    private D book;

    /**
     * May be null; a tap is then only tracked.
     */
    private AddTextBookCallBack callback;

    public interface AddTextBookCallBack {
        void onAddBook(TextBookEntity bookEntity);
    }

    public RecommendTextBookViewHolder(AddTextBookCallBack callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_recommend_text_book_list;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15044, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverView = rootView.findViewById(R.id.img_book_cover);
        titleView = rootView.findViewById(R.id.tv_book_title);
        subTitleView = rootView.findViewById(R.id.sub_title);
        addButton = rootView.findViewById(R.id.add_book);
        // Registered once per holder rather than on every bind, which is why the listener reads
        // the book field instead of capturing a parameter.
        addButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15047, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (RecommendTextBookViewHolder.this.callback != null)
                    RecommendTextBookViewHolder.this.callback.onAddBook(book);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bind(D book, int position) {
        if (PatchProxy.proxy(new Object[]{book, new Integer(position)}, this, changeQuickRedirect, false, 15045, new Class[]{TextBookEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so the add button's listener can read it.
        this.book = book;
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(book.getCover());
        // The same c7 colour shows while loading and after a failed load, so a missing or bad
        // cover URL leaves a plain coloured block.
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        loader.load(coverView, options);
        titleView.setText(book.getTitle());
        // The book's unit string serves as the subtitle.
        subTitleView.setText(book.getUnit());
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15046, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to TextBookEntity, so an item that is not a textbook fails this cast with
        // ClassCastException.
        bind((D) data, position);
    }
}
