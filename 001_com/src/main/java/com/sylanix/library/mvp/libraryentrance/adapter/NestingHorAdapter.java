/*
 * Binds one book per cell of a shelf's inner grid with the abc_reading_item_nine layout, asking
 * the shared LevelCatalog whether each book has been read or is locked.
 */
package com.sylanix.library.mvp.libraryentrance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylanix.lib.imageloader.ImageLoader2;
import com.sylanix.lib_common.base.baseadapter.CommonAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.libraryentrance.LevelCatalog;
import com.sylanix.library.mvp.libraryentrance.ReadingDrawableCache;
import com.sylanix.library.mvp.libraryentrance.data.BookData;

import java.util.List;

public class NestingHorAdapter extends CommonAdapter<BookData> {

    private LevelCatalog presenter;

    public NestingHorAdapter(Context context, List<BookData> data, LevelCatalog presenter) {
        super(context, R.layout.abc_reading_item_nine, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, BookData data, int position) {
        // A null entry keeps its cell but hides it, and the next bind with a real book makes it
        // visible again.
        if (data == null) {
            holder.getConvertView().setVisibility(View.GONE);
        } else {
            holder.getConvertView().setVisibility(View.VISIBLE);

            final TextView tvBookName = (TextView) holder.getView(R.id.tv_book_name);
            TypefaceUtils.applyTypeface(tvBookName, "");

            // A read record selects index 1 of the border and shade drawables, otherwise index 0;
            // the lock icon follows the book's level lock and the new tag follows isNew.
            holder.setText(R.id.tv_book_name, data.book_name)
                    .setImageDrawable(R.id.iv_bg_book, ReadingDrawableCache.getInstance().getBorderDrawable(
                            presenter.isReadRecord(data.id) ? 1 : 0))
                    .setImageDrawable(R.id.iv_name_bg, ReadingDrawableCache.getInstance().getShadeDrawable(
                            presenter.isReadRecord(data.id) ? 1 : 0))
                    .setVisible(R.id.iv_book_lock_state, presenter.isLevelLocked(data.cid, data.posInLevel))
                    .setVisible(R.id.iv_tag_new, data.isNew(mContext));

            // The cover is fetched from data.pic, with the default reading image passed to the
            // loader as its fallback resource.
            ImageLoader2.getInstance().loadImage(data.pic, R.mipmap.abc_reading_bg_image_default,
                    (ImageView) holder.getView(R.id.iv_book_img));
        }
    }

}
