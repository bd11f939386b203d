/*
 * Shows video search results as a two-column grid of course videos, with any matching albums
 * placed above the grid as header views. The presenter owns the video list that the course adapter
 * is built on. It calls showAlbums to replace the album headers, and it calls setHasMore after
 * each page. The first setHasMore call attaches the adapter, and later calls only redraw it. Item
 * clicks are mapped by position to either an album header or a course. The protected factory and
 * navigation methods let a subclass change the course row and where taps lead.
 */
package com.fz.module.home.search.video;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.fz.lib.base.fragment.GridViewFragment;
import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalLoadMoreView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.ModuleHomeRouter;
import com.fz.module.home.R;
import com.fz.module.home.common.bean.ICourseVideo;
import com.fz.module.home.common.ui.CourseVideoVH;
import com.fz.module.home.search.main.SearchContract;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoResultFragment extends GridViewFragment<SearchContract.VideoResultPresenter> implements
        SearchContract.VideoResultView {
    protected CommonAdapter<ICourseVideo> courseAdapter;
    private GridViewWithHeadFoot gridView;
    private List<SearchAlbum> albums = new ArrayList<>();
    private List<View> albumViews = new ArrayList<>();
    /**
     * Reset in initView, so the adapter is attached to the grid on the first setHasMore call and
     * not before.
     */
    private boolean adapterSet;
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        initContentView();
        // Built on presenter.getVideos() but not yet set on the grid; setHasMore attaches it.
        courseAdapter = new CommonAdapter<ICourseVideo>(presenter.getVideos()) {
            @Override
            public BaseViewHolder<ICourseVideo> createViewHolder(int viewType) {
                return createCourseViewHolder();
            }
        };
        adapterSet = false;
        PlaceHolderView placeHolderView = new PlaceHolderView(context)
                .setEmptyImage(R.drawable.img_empty)
                .setEmptyText(getString(R.string.module_home_search_empty));
        refreshView.setPlaceHolderView(placeHolderView);
        refreshView.setLoadMoreView(new VerticalLoadMoreView(context), false);
        gridView = refreshView.getGridView();
        gridView.setBackgroundColor(Color.WHITE);
        // Two columns with no horizontal gap between them.
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(0);
        gridView.setHeadCanClick(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header positions come first, and the size check keeps a position from going past
                // the albums list.
                if (position < gridView.getHeaderViewCount()) {//只有专辑View被addHead
                    if (position < albums.size()) {
                        SearchAlbum searchAlbum = albums.get(position);
                        if (searchAlbum != null) {
                            openAlbum(searchAlbum.getAlbumId());
                        }
                    }
                } else {
                    // The header count is subtracted to get the adapter index. For example, with 2
                    // album headers, position 5 maps to course item 3.
                    position = position - gridView.getHeaderViewCount();
                    ICourseVideo courseVideo = courseAdapter.getItem(position);
                    if (courseVideo != null) {
                        openCourse(courseVideo);
                    }
                }
            }
        });
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FZUtils.hideSoftInput(v);
                // Besides hiding the keyboard, the touch removes focus from the search box of the
                // main view; returning false keeps grid scrolling and clicks working.
                presenter.getMainView().clearSearchFocus();
                return false;
            }
        });
        refreshView.setRefreshEnable(false);
        // Pull-to-refresh is disabled, so only load-more reaches the presenter, through loadMore.
        refreshView.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }
    
    /**
     * Overridable so a subclass can supply a different row holder for course videos.
     */
    protected BaseViewHolder<ICourseVideo> createCourseViewHolder() {
        return new CourseVideoVH();
    }
    
    protected void openAlbum(String albumId) {
        ModuleHomeRouter.openAlbumDetail(albumId);
    }
    
    /**
     * A course that belongs to an album opens with both its id and its album id; any other course
     * opens its detail page by id alone.
     */
    protected void openCourse(ICourseVideo icourseVideo) {
        if (icourseVideo.isAlbum()) {
            Router.getInstance().secondStudyHome(icourseVideo.getId(), icourseVideo.getAlbumId());
        } else {
            ModuleHomeRouter.openCourseDetail(icourseVideo.getId());
        }
    }
    
    protected void openMoreAlbums() {
        ModuleHomeRouter.openAlbumSearch(presenter.getKeyWord());
    }

    @Override
    public void setHasMore(boolean hasMore) {
        super.setHasMore(hasMore);
        // The adapter is attached on the first page and only redrawn afterwards, so the grid keeps
        // its scroll position as pages are appended.
        if (!adapterSet) {
            gridView.setAdapter(courseAdapter);
            adapterSet = true;
        } else {
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Albums are shown as header views of the grid; the last one can offer a "more" entry.
     */
    @Override
    public void showAlbums(List<SearchAlbum> data, boolean result) {
        // The albums list is replaced with the new data so that click positions map to the albums
        // now shown.
        albums.clear();
        albums.addAll(data);
        // Headers from the previous search are removed first; an empty data list leaves the grid
        // with no album headers.
        for (View view : albumViews) {
            gridView.removeHeaderView(view);
        }
        albumViews.clear();
        boolean isLast;
        boolean showMore;
        for (int i = 0; i < data.size(); i++) {
            isLast = i == data.size() - 1;
            // Only the last album can show the "more" row, and only when result is true. For
            // example, with 3 albums and result true, index 2 shows it and indexes 0 and 1 do not.
            // The last album also gets the divider.
            showMore = isLast && result;
            AlbumResultVH albumResultVH = new AlbumResultVH(data.get(i), showMore);
            albumResultVH.setShowDivider(isLast);
            albumResultVH.setFindMoreListener(new AlbumResultVH.OnFindMoreListener() {
                @Override
                public void onFindMore() {
                    openMoreAlbums();
                }
            });
            // Inflating with the grid as parent but not attaching gives correct layout params; the
            // view is then added explicitly as a header.
            albumResultVH.setItemView(LayoutInflater.from(context).inflate(albumResultVH.getLayoutResId(), gridView, false));
            // Header views are not bound through the adapter, so each holder is filled once here
            // with its album and index.
            albumResultVH.updateView(data.get(i), i);
            albumViews.add(albumResultVH.getItemView());
            gridView.addHeaderView(albumResultVH.getItemView());
        }
    }

    @Override
    public void showFilteredVideos(Map<String, Object> map) {
    }
}
