/*
 * Shows the user's textbook albums as a paged list and routes taps to adding a book, managing
 * books or opening one. The recycler adapter is built on the presenter's own book list. The
 * presenter fills that list and then signals the view through showLoading, showEmpty,
 * showLoadError or setLoadMoreEnabled. Scrolling to the end asks for the next page, and coming
 * back to the screen reloads from the first page. Destroying the fragment disposes every pending
 * request. ARouter injection in onCreate supplies the dependence that opens a book and the track
 * service used for click events.
 */
package com.fz.module.syncpractice.booklist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.fz.module.syncpractice.view.viewholder.SyncPracticeBookVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class TextBookListFragment extends MvpFragment<TextBookListContract.Presenter> implements View.OnClickListener, TextBookListContract.View {

    private TextView addTextBookView;
    private TextView editTextBookView;
    private SwipeRefreshRecyclerView bookRecyclerView;
    private Context context;
    /**
     * Stays false until the first onResume has run, so onResume can tell a first show from a
     * return to the screen.
     */
    private boolean hasResumed = false;

    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Reports a click under the same event name the presenter uses for exposure; only the
     * behaviour value differs.
     */
    private void trackAlbumClick(String showLocation, String album_id, String album_title) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "点击");
        params.put("show_location", showLocation);
        params.put("album_id", album_id);
        params.put("album_title", album_title);
        mTrackService.track("selected_textbook_album", params);
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_text_book_list;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_sync_practice_textbook_featured_title);
        addTextBookView = rootView.findViewById(R.id.add_text_book);
        editTextBookView = rootView.findViewById(R.id.edit_text_book);
        bookRecyclerView = rootView.findViewById(R.id.text_book_recycle_view);

        WaitDialog waitDialog = new WaitDialog(activity);

        addTextBookView.setOnClickListener(this);
        editTextBookView.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is given the presenter's list, so the presenter must already be attached
        // when initView runs, and books the presenter adds later land in this list.
        CommonRecyclerAdapter<TextBookEntity> adapter = new CommonRecyclerAdapter<TextBookEntity>(presenter.getBooks()) {
            @Override
            public BaseViewHolder<TextBookEntity> createItemViewHolder(int viewType) {
                return new SyncPracticeBookVH<>();
            }
        };

        adapter.setOnItemClickListener((view, position) -> {
            // A null item is skipped, so neither navigation nor tracking runs for it.
            TextBookEntity entity = adapter.getItem(position);
            if (entity != null) {
                // Opens the review screen with the album id and book id that the presenter copied
                // from the server's album entry.
                mDependence.startSyncReview(activity, entity.getAlbumId(), entity.getId(), "精选教材");
                trackAlbumClick("我的教材列表页", entity.getAlbumId(), entity.getAlbumTitle());
            }
        });

        bookRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bookRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, which is why onRefresh below does nothing; only load-more drives
        // paging.
        bookRecyclerView.setRefreshEnable(false);
        bookRecyclerView.setPlaceHolderView(new PlaceHolderView(activity));
        bookRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        bookRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Moves the presenter's offset forward by one page and fetches that page.
                presenter.loadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == addTextBookView) {
            if (activity != null) {
                // 1001 is the request code for adding a book
                SyncPracticeRouter.navigateAddBook(activity, 1001);
            }
        } else if (v == editTextBookView) {
            // context comes from getContext in onCreate; if that was null, the tap does nothing.
            if (context != null) {
                SyncPracticeRouter.navigateSyncBookManage();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mDependence and mTrackService are filled
        // before any later lifecycle step can reach them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the list when coming back, but not on the first resume
        if (hasResumed) {
            presenter.subscribe();
        }
        hasResumed = true;
    }

    @Override
    public void onDestroy() {
        // Disposing the presenter's CompositeDisposable cancels in-flight album requests, so their
        // callbacks no longer reach this view.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showLoadError() {
        bookRecyclerView.showError();
    }

    @Override
    public void showLoading() {
        bookRecyclerView.showLoading();
    }

    @Override
    public void showEmpty() {
        bookRecyclerView.showEmpty();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // The presenter calls this when a page of books has arrived: the list is shown.
        bookRecyclerView.showList(enabled);
    }
}
