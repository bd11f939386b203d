/*
 * Shows the LevelCatalog's flat list of BookSection items, using the section header layout for
 * expanded items and the shelf layout for the rest. Each shelf row hosts a three-column inner grid
 * with a new NestingHorAdapter, and every inner grid shares one recycled view pool. Book taps from
 * every shelf go through one listener. Locked books are passed to the BookClickListener from
 * setListener, and unlocked ones open BookActiveActivity when the network is up.
 */
package com.sylanix.library.mvp.libraryentrance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.businesslib.dialog.NetworkErrorDialog;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.lib_common.base.baseadapter.base.ItemViewDelegate;
import com.sylanix.lib_common.utils.NetworkUtils2;
import com.sylanix.lib_common.utils.TapDetector;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookactive.BookActiveActivity;
import com.sylanix.library.mvp.libraryentrance.LevelCatalog;
import com.sylanix.library.mvp.libraryentrance.ReadingDrawableCache;
import com.sylanix.library.mvp.libraryentrance.data.BookData;
import com.sylanix.library.mvp.libraryentrance.data.BookSection;
import com.sylanix.library.mvp.libraryentrance.view.BookListView;

import java.util.Map;

public class LibraryMainAdapter extends MultiItemTypeAdapter<BookSection> {

    /**
     * Shared by every shelf's inner grid, so book cells leaving one shelf can be reused by
     * another; it keeps up to nine views of type 0.
     */
    private RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();

    /**
     * Pixel sizes are converted once from dp in the constructor, and bindShelf picks one per shelf
     * by its rowCount.
     */
    private int sectionMarginTop;
    private int shelfMarginTop;
    private int gridMargin;

    private LevelCatalog presenter;

    private BookListView.BookClickListener listener;

    public LibraryMainAdapter(Context context, int sectionId, int shelfId, LevelCatalog presenter) {
        super(context, presenter.getItems());
        this.presenter = presenter;

        // set view pool size
        recycledPool.setMaxRecycledViews(0, 9);

        gridMargin = DensityUtils.dp2px(mContext, 30.0F);
        shelfMarginTop = DensityUtils.dp2px(mContext, 22.0F);
        sectionMarginTop = DensityUtils.dp2px(mContext, 10.0F);

        // section delegate
        addItemViewDelegate(1, new ItemViewDelegate<BookSection>() {

            @Override
            public int getItemViewLayoutId() {
                return sectionId;
            }

            @Override
            public boolean isForViewType(BookSection item, int position) {
                // Each item matches exactly one delegate, since the shelf delegate below takes
                // every non-expanded item.
                return item.expanded;
            }

            @Override
            public void convert(ViewHolder holder, BookSection data, int position) {
                bindSection(holder, data);
            }
        });

        // shelf delegate
        addItemViewDelegate(0, new ItemViewDelegate<BookSection>() {
            @Override
            public int getItemViewLayoutId() {
                return shelfId;
            }

            @Override
            public boolean isForViewType(BookSection item, int position) {
                return !item.expanded;
            }

            @Override
            public void convert(ViewHolder holder, BookSection data, int position) {
                bindShelf(holder, data, position);
            }
        });
    }

    private void bindSection(ViewHolder holder, BookSection data) {
        if (data == null) return;

        final ImageView iconIV = (ImageView) holder.getView(R.id.iv_section_avatar);
        final TextView nameTV = (TextView) holder.getView(R.id.tv_section_name);

        // The section title is the key into the theme id map from AppPrefs; the header text is
        // null when the map or the entry is missing.
        Map<String, String> info = AppPrefs.getThemeIdMap();
        String levelId = null;

        if (info != null) {
            levelId = info.get(data.title);
        }

        TypefaceUtils.applyTypefaceToAll("", nameTV);
        nameTV.setText(levelId);

        // The section's index from the presenter picks its icon from ReadingDrawableCache.
        final int position = presenter.indexOfSection(data.title);
        iconIV.setImageDrawable(ReadingDrawableCache.getInstance().getSectionDrawable(position));
    }

    private void bindShelf(ViewHolder holder, BookSection data, int position) {
        if (data == null) return;

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        final ImageView bgShelfIV = (ImageView) holder.getView(R.id.iv_shelf_bg);
        final View spaceView = holder.getView(R.id.view_space);
        // Holders are reused, so the spacer is hidden on each bind and shown again only for
        // one-row shelves.
        spaceView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        // rowCount 1 uses edge drawable 0, a 30 dp top margin and the spacer; 2 uses drawable 1
        // and 22 dp; 3 uses drawable 2 and 10 dp; other values leave the reused holder's
        // background and margins unchanged.
        switch (data.rowCount) {
            case 1:
                spaceView.setVisibility(View.VISIBLE);
                bgShelfIV.setBackground(ReadingDrawableCache.getInstance().getEdgeDrawable(0));

                params.setMargins(gridMargin, gridMargin, gridMargin, 0);
                break;
            case 2:
                bgShelfIV.setBackground(ReadingDrawableCache.getInstance().getEdgeDrawable(1));

                params.setMargins(gridMargin, shelfMarginTop, gridMargin, 0);
                break;
            case 3:
                bgShelfIV.setBackground(ReadingDrawableCache.getInstance().getEdgeDrawable(2));

                params.setMargins(gridMargin, sectionMarginTop, gridMargin, 0);
                break;
        }

        recyclerView.setLayoutParams(params);
        recyclerView.setRecycledViewPool(recycledPool);
        // A new inner adapter and layout manager are created on every bind, and the shared click
        // listener is attached to each new adapter.
        final MultiItemTypeAdapter<BookData> adapter = new NestingHorAdapter(mContext, data.books, presenter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    private MultiItemTypeAdapter.OnItemClickListener itemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {

            // Quick repeat taps are dropped before any lookup.
            if (TapDetector.isDoubleTap()) return;

            if (adapter == null) return;

            // The cast holds because bindShelf attaches this listener only to NestingHorAdapter
            // instances; position indexes that shelf's own book list.
            NestingHorAdapter horAdapter = (NestingHorAdapter) adapter;
            BookData data = horAdapter.getDataList().get(position);

            if (data == null) return;

            // Locked books are handed to the outside listener and are dropped if none is set.
            if (presenter.isLevelLocked(data.cid, data.posInLevel)) {
                if (listener != null) {
                    listener.onBookClick(data);
                }
            } else if (holder instanceof ViewHolder) {
                openBook(data);
            }
        }
    };

    private void openBook(BookData data) {
        // With no network, the error dialog is shown and no activity starts.
        if (!NetworkUtils2.isNetworkAvailable()) {
            BaseDialog.showDialog(NetworkErrorDialog.class.getName(), mContext);
            return;
        }

        ActivityRouter.newBuilder(BookActiveActivity.class)
                .putString("bookId", data.id)
                .putString("cid", data.cid)
                .putString("sid", data.sid)
                .start(mContext);
    }

    /**
     * Replaces the single listener told about locked books; null stops those notices.
     */
    public void setListener(BookListView.BookClickListener listener) {
        this.listener = listener;
    }

}
