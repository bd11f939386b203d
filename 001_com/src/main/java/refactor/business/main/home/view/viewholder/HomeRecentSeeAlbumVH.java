/*
 * Shows a home-page row of recently watched albums as a horizontal list inside a single outer view
 * holder. The first bindData builds the inner adapter, item spacing, click handling, scroll-based
 * exposure tracking and layout manager. Later binds only replace the items and, when the wrapper
 * asks for it, check again which items are fully visible. A click opens either the full recent
 * list or an album screen, and sends a tracking event. Child holders report cancel, confirm and
 * show operations back here, and a cancel removes the album locally before the event is passed on.
 */
package refactor.business.main.home.view.viewholder;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.AppRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.HomeRecentSeeAlbumWrapper;
import refactor.business.main.recentSee.RecentSeeAlbum;
import refactor.business.main.recentSee.RecentSeeAlbumHomeVH;
import refactor.business.main.recentSee.RecentSeeAlbumVH;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Acts as the RecentSeeAlbumListener of its own child holders, so it can update its list on a
 * cancel before forwarding each event to the outer listener.
 */
public class HomeRecentSeeAlbumVH<D extends HomeRecentSeeAlbumWrapper> extends BaseViewHolder implements RecentSeeAlbumVH.RecentSeeAlbumListener {

    @BindView(R.id.rv_common_list)
    RecyclerView mRvRecentSeeAlbum;

    /**
     * Outer receiver that every operation event is forwarded to after this holder has handled it.
     */
    private RecentSeeAlbumVH.RecentSeeAlbumListener listener;
    private CommonRecyclerAdapter<RecentSeeAlbum> adapter;
    /**
     * Updated on each bind; the click and expose listeners are created only once, so they read
     * this field to reach the wrapper bound most recently.
     */
    private D data;
    private OnItemExposeListener exposeListener;
    private LinearLayoutManager layoutManager;
    private HomeRecentSeeAlbumListener homeListener;

    public HomeRecentSeeAlbumVH(RecentSeeAlbumVH.RecentSeeAlbumListener listener, HomeRecentSeeAlbumListener homeListener) {
        this.listener = listener;
        this.homeListener = homeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_recycler_view;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(Object data, int pos) {
        // Unchecked cast: the adapter must only hand this holder objects of type D.
        bindData((D) data, pos);
    }

    public void bindData(D data, int pos) {
        this.data = data;
        // Only the first bind builds the adapter, decoration, listeners and layout manager, so a
        // rebind does not stack a second decoration or scroll listener.
        if (adapter == null) {
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(boolean isVisible, int exposeCount) {
                    OnItemExposeListener.ExposeItem item = adapter.getItem(exposeCount);
                    if (item != null) {
                        onExposeItemVisible(item, isVisible, exposeCount);
                    }
                }

                @Override
                public void onItemExpose(boolean isVisible, int exposeCount) {
                    // Only events for an item becoming visible are tracked, and the trailing
                    // "more" entry never produces an exposure event.
                    if (!isVisible) return;
                    RecentSeeAlbum albumItem = adapter.getItem(exposeCount);
                    if (albumItem != null && !albumItem.isMore()) {
                        trackAlbumExposure(albumItem, HomeRecentSeeAlbumVH.this.data.getTitleText());
                    }
                }
            };

            adapter = new CommonRecyclerAdapter<RecentSeeAlbum>(data.getRecentSeeAlbums()) {
                @Override
                public BaseViewHolder<RecentSeeAlbum> createItemViewHolder(int viewType) {
                    return new RecentSeeAlbumHomeVH(HomeRecentSeeAlbumVH.this);
                }
            };

            mRvRecentSeeAlbum.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int px = 0;
                    // The first item gets no left offset and each later item gets a 12dp left gap,
                    // so the spacing falls only between items.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        px = FZUtils.dpToPx(parent.getContext(), 12);
                    }
                    outRect.set(px, 0, 0, 0);
                }
            });

            adapter.setOnItemClickListener((view1, pos1) -> {
                RecentSeeAlbum albumItem = adapter.getItem(pos1);
                if (albumItem == null) return;

                if (albumItem.isMore()) {
                    AppRouter.openRecentSeeAlbums(HomeRecentSeeAlbumVH.this.data.getTitleText());
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "查看更多");
                    // This reads the current bound data, not the data of the first bind.
                    properties.put("module_name", HomeRecentSeeAlbumVH.this.data.getTitleText());
                    FZSensorsTrack.trackEventMap("home_page_more", properties);
                } else {
                    Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, albumItem.getId());
                    intent.putExtra("from", "首页最近在看");
                    context.startActivity(intent);

                    Map<String, Object> properties = new HashMap<>();
                    properties.put("nterbehavior", "点击");
                    properties.put("module_name", HomeRecentSeeAlbumVH.this.data.getTitleText());
                    properties.put("album_id", albumItem.getId());
                    properties.put("album_title", albumItem.getTitle());
                    // content_sort is 1-based, so the item at adapter position 0 is sent as "1".
                    properties.put("content_sort", String.valueOf(pos1 + 1));
                    FZSensorsTrack.trackEventMap("home_page_course_album", properties);
                }
            });

            mRvRecentSeeAlbum.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mRvRecentSeeAlbum.setLayoutManager(layoutManager);

            mRvRecentSeeAlbum.setAdapter(adapter);
        } else {
            adapter.setItems(data.getRecentSeeAlbums());
            // The flag is cleared before the check is posted, so one request leads to exactly one
            // visibility pass.
            if (data.isUpdateVisible()) {
                data.setUpdateVisible(false);
                // The check runs 100 ms later on the view's message queue instead of straight
                // after setItems.
                mRvRecentSeeAlbum.postDelayed(this::exposeVisibleItems, 100L);
            }
        }
    }

    // Reports every item that is currently fully visible on screen.
    private void exposeVisibleItems() {
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();
        boolean isVisible;
        for (int i = startPos; i <= endPos; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // The loop stops at the first position that has no view, so no later position in the
            // range is checked.
            if (itemView == null) break;
            Rect rect = new Rect();
            boolean globalVisible = itemView.getGlobalVisibleRect(rect);
            // Equal sizes mean the item is not clipped: a 100px-wide item with only 60px on screen
            // fails the width check and is skipped.
            boolean heightVisible = rect.height() == itemView.getMeasuredHeight();
            boolean widthVisible = rect.width() == itemView.getMeasuredWidth();
            isVisible = globalVisible && heightVisible && widthVisible;
            if (isVisible) {
                // Goes through the same listener that the scroll listener uses, so these items are
                // handled like items revealed by scrolling.
                exposeListener.onItemViewVisible(true, i);
            }
        }
    }

    private void trackAlbumExposure(RecentSeeAlbum albumItem, String moduleName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("album_id", albumItem.getId());
        properties.put("album_title", albumItem.getTitle());
        properties.put("module_name", moduleName);
        properties.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", properties);
    }

    @Override
    public void onOperationCancel(RecentSeeAlbum album) {
        // The position is read before the removal, because notifyItemRemoved needs the index the
        // item had in the list.
        int pos = data.getRecentSeeAlbums().indexOf(album);
        boolean isMoreExist = data.getRecentSeeAlbums().get(data.getRecentSeeAlbums().size() - 1).isMore();
        data.getRecentSeeAlbums().remove(album);
        // A trailing "more" entry does not count as an album.
        if (data.getRecentSeeAlbums().size() < (isMoreExist ? 3 : 2)) {
            homeListener.onDataInsufficient(data);
        } else {
            adapter.notifyItemRemoved(pos);
        }
        // The outer listener is told after the local list has been updated, in both branches.
        listener.onOperationCancel(album);
    }

    /**
     * Confirm and show need no local change, so they are passed straight on.
     */
    @Override
    public void onOperationConfirm(RecentSeeAlbum album) {
        listener.onOperationConfirm(album);
    }

    @Override
    public void onOperationShow(RecentSeeAlbum album) {
        listener.onOperationShow(album);
    }

    public interface HomeRecentSeeAlbumListener {
        void onDataInsufficient(HomeRecentSeeAlbumWrapper wrapper);
    }
}
