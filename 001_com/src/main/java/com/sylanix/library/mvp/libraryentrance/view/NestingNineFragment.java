/*
 * Shows one level's books as a sectioned RecyclerView inside the shelf host. The level id and
 * index arrive as arguments. initData pulls that level's book map from the parent fragment or
 * context through BookDataSource, and initViews wraps it in a LevelCatalog that feeds
 * LibraryMainAdapter. selectLevel swaps in a new catalog and adapter for another level, while
 * updateUser and refresh have the catalog re-read the user and redraw the list.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.lib_common.base.BaseFragment;
import com.sylanix.lib_common.utils.CacheManager;
import com.sylanix.library.R;
import com.sylanix.library.mvp.libraryentrance.BookDataSource;
import com.sylanix.library.mvp.libraryentrance.LevelCatalog;
import com.sylanix.library.mvp.libraryentrance.PaddingItemDecoration;
import com.sylanix.library.mvp.libraryentrance.ScrollLinearLayoutManager;
import com.sylanix.library.mvp.libraryentrance.adapter.LibraryMainAdapter;
import com.sylanix.library.mvp.libraryentrance.data.BookData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 简化嵌套分区列表的页面
 */
public class NestingNineFragment extends BaseFragment implements BookListView {

    //存放一级列表项的层级数据
    private Map<String, List<BookData>> bookMap;

    private BookClickListener listener;

    //数据源
    private LevelCatalog dataProvider;

    private LibraryMainAdapter adapter;

    private LinearLayoutManager layoutManager;

    //level
    private String levelId;

    //位置
    private int position = -1;

    private RecyclerView recyclerView;

    /**
     * The first argument is stored under "books" and read back as the level id; the index goes
     * under "pos".
     */
    public static NestingNineFragment newInstance(String bookMap, int position) {
        NestingNineFragment fragment = new NestingNineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("books", bookMap);
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments levelId stays null and position stays -1, and the book lookup is made
        // with a null level.
        Bundle args = getArguments();
        if (args != null) {
            levelId = args.getString("books");
            position = args.getInt("pos");
        }
        bookMap = loadBooks(levelId);
        super.initData(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_fragment_nesting_nine;
    }

    @Override
    protected void initViews() {
        if (dataProvider == null) {
            dataProvider = new LevelCatalog(bookMap, position);
        }
        this.recyclerView = (RecyclerView) findView(R.id.nesting_recycler);
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        // At most four recycled views of view type 0 are kept in the pool.
        pool.setMaxRecycledViews(0, 4);
        layoutManager = new ScrollLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each item gets top padding of the dp_40 dimension and bottom padding of half of it; e.g.
        // 121px above gives 60px below, by integer division.
        int basePadding = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        PaddingItemDecoration paddingDecoration = new PaddingItemDecoration();
        paddingDecoration.setPadding(0, basePadding, 0, basePadding / 2);
        recyclerView.addItemDecoration(paddingDecoration);

        adapter = new LibraryMainAdapter(getContext(), R.layout.abc_reading_item_section, R.layout.abc_reading_item_group, dataProvider);
        // The adapter receives the listener only when it is built here or in selectLevel, so a
        // listener set later reaches it only at the next level switch.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The book map is cached under "saveTag" plus the level id; the map object must be
        // Serializable for the cast to succeed.
        outState.putBoolean("saveTag" + levelId, true);
        if (bookMap != null){
            CacheManager.getInstance(context).put("saveTag" + levelId, (Serializable) bookMap);
        }
    }

    private Map<String, List<BookData>> loadBooks(String level) {
        Map<String, List<BookData>> books = null;
        // Prefers the parent fragment as data source, then the host context. Returns null when
        // neither implements BookDataSource or the level is unknown.
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof BookDataSource) {
            books = ((BookDataSource) parent).getBooksByLevel(level);
        } else if (context instanceof BookDataSource) {
            books = ((BookDataSource) context).getBooksByLevel(level);
        }
        return books;
    }

    @Override
    public void setBookClickListener(BookClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateUser(UserEntity user) {
        // Skipped until both catalog and adapter exist; otherwise the catalog re-reads the user
        // and the whole list is redrawn.
        if (dataProvider != null && adapter != null) {
            dataProvider.refreshUser();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectLevel(String level, int in) {
        // Before the views exist nothing changes, so the arguments given to newInstance decide the
        // first level. Afterwards the old catalog is cleared, and a new catalog and adapter
        // replace it.
        if (recyclerView == null){
            return;
        }
        Bundle args = new Bundle();
        args.putString("books", level);
        args.putInt("pos", in);

        levelId = level;
        position = in;
        bookMap = loadBooks(levelId);
        if (dataProvider != null) {
            dataProvider.clearAll();
        }
        dataProvider = null;
        dataProvider = new LevelCatalog(bookMap, position);
        adapter = new LibraryMainAdapter(getContext(), R.layout.abc_reading_item_section, R.layout.abc_reading_item_group, dataProvider);
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh(String bookId) {
        // Redraws whatever adapter the list holds now, so it still works after selectLevel has
        // swapped adapters.
        if (dataProvider != null) {
            dataProvider.refreshUser();
        }
        if (recyclerView != null) {
            RecyclerView.Adapter ada = recyclerView.getAdapter();
            if (ada != null) {
                ada.notifyDataSetChanged();
            }
        }
    }
}
