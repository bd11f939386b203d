/*
 * Shows course videos in a two-column grid inside a lazily fetched list, opens a course detail
 * screen on tap, and reports clicks and exposures to the analytics tracker. The base list fragment
 * drives loading through the presenter. setupRecyclerView puts an expose listener on the refresh
 * view that maps adapter positions back to items. onItemClick looks up the tapped item in the
 * presenter's data list by the same position. Both tracking methods send one event name and differ
 * only in the behaviour property.
 */
package refactor.business.learn.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZFmCourseContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

@SuppressLint("ValidFragment")
public class FZFmCourseFragment extends FZLazyFetchListDataFragment<FZFmCourseContract.Presenter, FZICourseVideo>
        implements FZFmCourseContract.View {

    private String from;
    private String moduleName;
    private OnItemExposeListener itemExposeListener;
    // false: subscribe() only asks the presenter to load, without the base subscription
    private boolean subscribeEnabled = true;
    private boolean needVisibilityCheck;

    /**
     * The from value is not read here; it is passed unchanged to the detail screen intent as its
     * source tag.
     */
    public FZFmCourseFragment(String from) {
        this.from = from;
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        // The holder is typed by its base class so the activity can be attached before the adapter
        // binds any rows.
        FZBaseCourseVideoVH<FZICourseVideo> holder = new FZCourseVideoVH();
        holder.setActivity(mActivity);//绑定activity
        return holder;
    }

    @Override
    public void setupRecyclerView() {
        // The base setup must run first because mRefreshView and its recycler view have to exist
        // before the background, empty state and expose listener are applied to them.
        super.setupRecyclerView();
        mRefreshView.getRecyclerView().setBackgroundResource(2131100200);
        mRefreshView.getEmptyView().setEmptyImage(2131232016);
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131821140));
        //曝光事件
        itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean visible, int i) {
                // Positions with no adapter item are skipped, so a callback for a position without
                // data reports nothing.
                OnItemExposeListener.ExposeItem item = (OnItemExposeListener.ExposeItem) mAdapter.getItem(i);
                if (item != null) {
                    onExposeItemVisible(item, visible, i);
                }
            }

            @Override
            public void onItemExposeChanged(boolean visible, int i){
                // Only the change to visible sends an exposure event; an item scrolling out of
                // view is not tracked.
                if (visible) {
                    FZICourseVideo item = mAdapter.getItem(i);
                    if (item != null) {
                        trackExposure(item);
                    }
                }
            }
        };
        mRefreshView.setItemExposeListener(itemExposeListener);
    }

    @Override
    public String getNeedBuyTag() {
        return getString(2131823591);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // With a span count of 2, positions 0 and 1 fill the first row, and position 5 lands in
        // row index 2, column index 1.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void subscribe() {
        // When subscribeEnabled is true the base subscription runs; otherwise the presenter is
        // only asked to load data.
        if (subscribeEnabled) {
            super.subscribe();
        } else {
            mPresenter.loadData();
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the presenter's data list, so that list must keep the same order as the
        // adapter. The detail intent gets the course id, a fixed label and from.
        startActivity(AptIntent.create(FZIntentCreator.class)
                .fmCourseDetailActivity(mActivity, mPresenter.getDataList().get(pos).getId(), "列表", from));
        trackClick(mPresenter.getDataList().get(pos));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The flag is cleared before the check is posted, so later visibility changes do not
        // schedule more checks.
        if (needVisibilityCheck) {
            needVisibilityCheck = false;
            a_postCheck();
        }
    }

    private void a_postCheck() {
        // The 500 ms delay lets the layout settle before checkVisible scans the recycler view, so
        // exposure callbacks see the items that are actually on screen.
        mRefreshView.postDelayed(() ->
            mRefreshView.getRecyclerViewCheckVisibleScrollListener().checkVisible(mRefreshView.getRecyclerView())
        , 500);
    }

    //埋点
    private void trackClick(FZICourseVideo courseVideo){
        Map<String, Object> properties = new HashMap<>();
        properties.put("audio_id", courseVideo.getId());
        properties.put("audio_title", courseVideo.getTitle());
        // A module name of "course" is sent as "course_tab".
        properties.put("module_name", moduleName+"_tab");
        properties.put("nterbehavior", "点击");
        FZSensorsTrack.track("home_page_course_album", properties);
    }

    //埋点
    private void trackExposure(FZICourseVideo courseVideo){
        // Builds the same properties as trackClick; only the behaviour value differs.
        Map<String, Object> properties = new HashMap<>();
        properties.put("audio_id", courseVideo.getId());
        properties.put("audio_title", courseVideo.getTitle());
        properties.put("module_name", moduleName+"_tab");
        properties.put("nterbehavior", "曝光");
        FZSensorsTrack.track("home_page_course_album", properties);
    }

}
