/*
 * Fragment that shows video search results in a two-column grid backed by the presenter's course
 * video list. Album results are shown as a single replaceable grid header. A nested guess fragment
 * is placed below. Taps on a grid cell or a header album route to a dub service, a second-study
 * service or an album activity, and exposure and click events are sent to Sensors tracking.
 * onCreateView must run first: it builds the adapter and listeners, but the adapter only reaches
 * the grid on the first updateVideoList call.
 */
package refactor.business.main.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.ListViewCheckVisibleScrollListener;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.model.CourseFrom;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.home.homepage.guess.FZHomeGuessPresenter;
import refactor.business.main.model.bean.FZAlbumHead;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.business.main.view.viewholder.FZAlbumResultHeadVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;
import refactor.common.utils.FZActivityUtils;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVideoResultFragment extends FZBaseGridFragment<FZSearchContract.VideoResultPresenter> implements
        FZSearchContract.VideoResultView {
    /**
     * Assigned in onCreateView from the refresh view, so it is null until then.
     */
    private FZGridViewWithHeadFoot gridView;
    /**
     * Extra layout added to the root view in onCreateView. showEmpty makes it visible.
     */
    private View loadingView;

    /**
     * Besides the base empty state, reveals the extra layout inflated in onCreateView.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter factory hook. The adapter's createViewHolder ignores the view type and calls this
     * for every cell, so a subclass can swap the cell layout here.
     */
    public BaseViewHolder<FZICourseVideo> createVideoViewHolder() {
        return new FZCourseVideoVH();
    }

    /**
     * Copy of the last album result, replaced wholesale on each showAlbumResult call.
     */
    private List<FZVideoSearch.Album> albums = new ArrayList<>();

    public void openAlbumList() {
        startActivity(AptIntent.create(FZIntentCreator.class).albumListActivity(mActivity, mPresenter.getKeyword()));
    }

    /**
     * Built over the list returned by mPresenter.getCourseVideos(). Presenter changes to that list
     * only show after updateVideoList notifies the adapter.
     */
    protected CommonAdapter<FZICourseVideo> adapter;
    /**
     * False until the first updateVideoList call after a view is created, so the adapter is set on
     * each new grid exactly once.
     */
    private boolean adapterAttached;
    private FZAlbumHead albumHead;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates mRefreshView. Without a presenter, the bare view is returned with
        // no adapter or listeners.
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter == null) {
            return rootView;
        }
        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int type) {
                return createVideoViewHolder();
            }
        };
        adapterAttached = false;

        // The numbers are Android resource ids passed straight to the empty view and getString.
        mRefreshView.getEmptyView().setEmptyImage(2131624391);
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131823359));
        gridView = mRefreshView.getGridView();
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(2131165874));

        gridView.setHeadCanClick(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // clicks on header views are ignored; the rest map to adapter items
                if (position >= gridView.getHeaderViewCount()) {
                    position = position - gridView.getHeaderViewCount();
                    FZICourseVideo courseVideo = adapter.getItem(position);
                    if (courseVideo != null) {
                        openCourseVideo(courseVideo);
                    }
                }
            }
        });

        // Any touch on the grid hides the keyboard and resets the search filter tabs. Returning
        // false leaves the event to the grid, so scrolling and clicks still work.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FZViewUtils.hideSoftInput(v);
                mPresenter.getMainView().resetFilterTabs();
                return false;
            }
        });

        // Pull-to-refresh is turned off, so only onLoadMore reaches the presenter. onRefresh is
        // left empty.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh() {

            }
        });

        // Inflated without attaching, then added as an extra child of the root view, so it sits
        // alongside the refresh view.
        loadingView = inflater.inflate(2131493410, rootView, false);
        rootView.addView(loadingView);

        FZSearchGuessFragment searchGuessFragment = new FZSearchGuessFragment();
        // The presenter is built with the guess fragment and the "search" label and is not kept in
        // a field here.
        new FZHomeGuessPresenter(searchGuessFragment, "search");
        showGuessFragment(searchGuessFragment);

        // positions below the header count belong to the album head, the rest to adapter items
        OnItemExposeListener listener =new OnItemExposeListener() {
            @Override
            public void onItemVisibilityChanged(boolean exposure, int position) {
                // Example: with one album header, position 0 maps to albumHead and position 1 maps
                // to adapter item 0. With no headers, newIndex equals position.
                if (FZUtils.isNotEmpty(headerViews) && position < headerViews.size()) {
                    onExposeItemVisible(albumHead, exposure, position);
                } else {
                    int newIndex = position - headerViews.size();
                    ExposeItem item = adapter.getItem(newIndex);
                    if (item != null) {
                        onExposeItemVisible(item, exposure, newIndex);
                    }
                }
            }

            @Override
            public void onItemExposed(boolean exposure, int position) {
                if (exposure) {
                    if (FZUtils.isNotEmpty(headerViews) && position < headerViews.size()) {
                        // One exposure of the header row sends an exposure event for every album
                        // it holds.
                        for (FZICourseVideo album : albumHead.albums) {
                            trackVideoExpose(album);
                        }
                    } else {
                        position = position - headerViews.size();
                        FZICourseVideo item = adapter.getItem(position);
                        if (item != null) {
                            trackVideoExpose(item);
                        }
                    }

                }
            }
        };
        // The scroll listener reports item visibility changes to the listener above.
        ListViewCheckVisibleScrollListener scrollListener = new ListViewCheckVisibleScrollListener(listener);
        mRefreshView.setOnScrollListener(scrollListener);
        return rootView;
    }

    /**
     * Header views currently added to the grid. showAlbumResult uses them to remove the old
     * header, and both expose callbacks use their count as the offset.
     */
    private List<View> headerViews = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Emptying the list lets the next view start with a zero header offset. It also stops
        // views from the destroyed grid being removed from a new one.
        headerViews.clear();
    }

    /**
     * Second-study videos only update share info through the routed service. Other videos open the
     * dub flow with a search source label and also set the static CourseFrom.sourceOne. The click
     * is tracked in both cases, even when the router returns no service.
     */
    public void openCourseVideo(final FZICourseVideo video) {
        if (video.isSecondStudy()) {
            ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().navigateByPath
                    ("/serviceSecondStudy/secondStudy");
            if (service != null) {
                service.updateShareInfo(video.getId(), video.getCover());
            }
        } else {
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.openOriginalVideo(new OriginalVideoData("搜索", null, null, null, null, null));
                service.openDubCategory(video.getId());
            }
            CourseFrom.sourceOne = "搜索";
        }
        trackVideoClick(video);
    }

    /**
     * Static, so any caller can use it. Title and id go under album keys or course keys depending
     * on isAlbum, with the same event name as trackVideoExpose.
     */
    public static void trackVideoClick(FZICourseVideo courseVideo) {
        Map<String, Object> maps = new HashMap<>();
        if (courseVideo.isAlbum()) {
            maps.put("album_title", courseVideo.getTitle());
            maps.put("album_id", courseVideo.getId());
        } else {
            maps.put("course_title", courseVideo.getTitle());
            maps.put("course_id", courseVideo.getId());
        }
        maps.put("nterbehavior", "点击");
        maps.put("module_name", "视频搜索结果页");
        FZSensorsTrack.trackEventMap("home_page_course_album", maps);
    }

    /**
     * Same fields and event name as trackVideoClick, but with a different behaviour value. Called
     * only from the expose listener.
     */
    private void trackVideoExpose(FZICourseVideo courseVideo) {
        Map<String, Object> maps = new HashMap<>();
        if (courseVideo.isAlbum()) {
            maps.put("album_title", courseVideo.getTitle());
            maps.put("album_id", courseVideo.getId());
        } else {
            maps.put("course_title", courseVideo.getTitle());
            maps.put("course_id", courseVideo.getId());
        }
        maps.put("nterbehavior", "曝光");
        maps.put("module_name", "视频搜索结果页");
        FZSensorsTrack.trackEventMap("home_page_course_album", maps);
    }

    @Override
    public void updateVideoList(boolean hasMore) {
        super.showList(hasMore);
        if (!adapterAttached) {
            gridView.setAdapter(adapter);
            adapterAttached = true;
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void openCourseAlbum(final FZICourseVideo video) {
        // Opens the album screen for this id with a "from" extra, then records the click like a
        // grid tap.
        Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, video.getId(), 1001);
        intent.putExtra("from", "搜索");
        startActivity(intent);
        trackVideoClick(video);
    }

    private void showGuessFragment(Fragment fragment) {
        // Replaces whatever is in that container in the parent fragment manager, so repeated calls
        // keep a single guess fragment there.
        FZActivityUtils.replaceFragment(getParentFragmentManager(), fragment, 2131299877);
    }

    @Override
    public void showAlbumResult(List<FZVideoSearch.Album> albums, boolean hasMore) {
        this.albums.clear();
        this.albums.addAll(albums);

        // Removing the previous header first keeps at most one album header, so headerViews.size()
        // is 0 or 1 for the expose offsets.
        for (View headerView : headerViews) {
            gridView.removeHeaderView(headerView);
        }
        headerViews.clear();
        albumHead = new FZAlbumHead();
        albumHead.albums = new ArrayList<>();
        if (FZUtils.isNotEmpty(albumHead.albums)) {
            albumHead.albums.clear();
        }
        albumHead.albums.addAll(albums);

        // Header callbacks: an album tap opens that album, and "more" opens the album list for the
        // current keyword.
        FZAlbumResultHeadVH headVH = new FZAlbumResultHeadVH(albums, mPresenter.getKeyword(), new FZAlbumResultHeadVH
                .OnAlbumListener() {
            @Override
            public void onVideoClick(FZICourseVideo video) {
                openCourseAlbum(video);
            }

            @Override
            public void onMoreClick() {
                openAlbumList();
            }
        });
        // Inflating with the grid as parent but not attached gives the view layout params from the
        // grid before addHeaderView adds it.
        headVH.attach(LayoutInflater.from(mActivity).inflate(headVH.getLayoutId(), gridView, false));
        headVH.bindAlbums(albumHead, 0);
        headerViews.add(headVH.getItemView());
        gridView.addHeaderView(headVH.getItemView());
    }

    @Override
    public void trackSearchPage(Map<String, Object> params) {
        // Changes the caller's map, adding the hosting activity's "isFrom" extra as "from" before
        // sending the search event.
        params.put("from", mActivity.getIntent().getStringExtra("isFrom"));
        FZSensorsTrack.trackEventMap("search", params);
    }
}
