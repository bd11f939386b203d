/*
 * Shows recently-watched albums in a two-column refreshable grid and turns user actions into
 * navigation, presenter calls and analytics events. A tap opens the course album screen and sends
 * a click event tagged with the presenter's page title. The operation callbacks from each view
 * holder send a like-list click event, and the cancel callback also asks the presenter to drop the
 * album. After removing an item, the presenter calls back into showAlbumCount so the adapter can
 * animate the change.
 */
package refactor.business.main.recentSee;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class RecentSeeAlbumListFragment extends ListDataFragment<RecentSeeContract.Presenter, RecentSeeAlbum>
        implements RecentSeeContract.View, RecentSeeAlbumVH.RecentSeeAlbumListener {
    @Override
    public void initView() {
        super.initView();
        titleView.setText(2131823271);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, 2131099714));
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        placeHolderView.setEmptyImage(2131232571);
        placeHolderView.setErrorImage(2131232571);
        // Retry does nothing until a presenter has been attached.
        placeHolderView.setOnRetryListener(view -> {
            if (presenter != null) {
                presenter.refresh();
            }
        });
        recyclerView.setPlaceHolderView(placeHolderView);
    }

    @Override
    public BaseViewHolder<RecentSeeAlbum> createViewHolder() {
        return new RecentSeeAlbumVH(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        return false;
    }

    /**
     * Despite its name, this only animates removal of the row at removedPos, because the presenter
     * has already taken the album out of its list before calling.
     */
    @Override
    public void showAlbumCount(int removedPos) {
        adapter.notifyItemRemoved(removedPos);
    }

    @Override
    public void onItemClick(View view, int position) {
        RecentSeeAlbum messageList = adapter.getItem(position);
        // A null item is skipped, so no screen opens and no event is sent.
        if (messageList != null) {
            Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, messageList.getId());
            intent.putExtra("from", "最近在看");
            startActivity(intent);
            trackCourseAlbumClick(messageList, presenter.getPageTitle());
        }
    }

    @Override
    public void onOperationShow(RecentSeeAlbum course) {
        trackAlbumAction(course, "关闭");
    }

    @Override
    public void onOperationConfirm(RecentSeeAlbum course) {
        trackAlbumAction(course, "取消");
    }

    /**
     * The album is removed through the presenter first and the event is recorded afterwards, so
     * the row disappears before tracking runs.
     */
    @Override
    public void onOperationCancel(RecentSeeAlbum course) {
        presenter.onAlbumClick(course);
        trackAlbumAction(course, "不喜欢");
    }

    private void trackCourseAlbumClick(RecentSeeAlbum messageList, String moduleName) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", messageList.getId());
        params.put("album_title", messageList.getTitle());
        params.put("module_name", moduleName);
        params.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_course_album_list", params);
    }

    /**
     * All three operation callbacks share this method, and only the click_location label differs
     * between them.
     */
    private void trackAlbumAction(RecentSeeAlbum course, String location) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", course.getId());
        params.put("album_title", course.getTitle());
        params.put("click_location", location);
        FZSensorsTrack.trackEventMap("home_page_like_list_click", params);
    }
}
