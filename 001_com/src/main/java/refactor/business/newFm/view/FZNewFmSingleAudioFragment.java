/*
 * Shows the audio list of one listening category as a lazily loaded list page, opens the course
 * detail screen when an item is tapped, and reports click and exposure events to the analytics
 * tracker. loadCategory stores the category and source, hands the category to the presenter and
 * arms a one-time exposure check. onUserVisibilityChanged refreshes the presenter's data whenever
 * the page becomes visible, then runs that pending check once. The expose listener built in
 * setupRecyclerView reports each item whose view turns visible. mSource travels from the
 * constructor or loadCategory into the detail intent.
 */
package refactor.business.newFm.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.newFm.contract.FZNewFmMoreContract;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.newFm.view.viewholder.FZNewFmSingleAudioVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZNewFmSingleAudioFragment extends FZLazyFetchListDataFragment<FZNewFmMoreContract.Presenter, FZNewFmAudio.AudioBean> implements FZNewFmMoreContract.View {
    /**
     * Kept so reloadPage can repeat the last loadCategory call; it stays null until loadCategory
     * runs.
     */
    private String mCategoryId;
    private String mSource;
    private OnItemExposeListener mExposeListener;
    /**
     * Set by loadCategory and cleared by the next visibility change, so the exposure recheck runs
     * once per category load.
     */
    private boolean pendingExposeCheck;

    public FZNewFmSingleAudioFragment() {
    }

    public FZNewFmSingleAudioFragment(String mSource) {
        super();
        this.mSource = mSource;
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        mExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean visible, int position) {
                ExposeItem exposeItem = (ExposeItem) mAdapter.getItem(position);
                if (exposeItem != null) {
                    onExposeItemVisible(exposeItem, visible, position);
                }
            }

            @Override
            public void onItemViewVisible(boolean visible, int position) {
                // Only the turn to visible is tracked; hiding an item sends nothing, and a null
                // item at the position is skipped.
                if (visible) {
                    final FZNewFmAudio.AudioBean audioBean = mAdapter.getItem(position);
                    if (audioBean != null) {
                        trackItemExpose(audioBean);
                    }
                }
            }
        };
        mRefreshView.setItemExposeListener(mExposeListener);
        mRefreshView.getRecyclerView().setBackgroundColor(mActivity.getResources().getColor(2131100200));
    }

    @Override
    public BaseViewHolder<FZNewFmAudio.AudioBean> createViewHolder() {
        return new FZNewFmSingleAudioVH<>();
    }

    /**
     * Repeats loadCategory with the stored values, which also re-arms the exposure check. Before
     * any loadCategory the category is null, and mSource holds whatever the constructor set.
     */
    public void reloadPage() {
        loadCategory(mCategoryId, mSource);
    }

    public void loadCategory(String categoryId, String source) {
        this.mCategoryId = categoryId;
        this.mSource = source;
        mPresenter.setCategory(categoryId);
        pendingExposeCheck = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the presenter's data list, and the same bean goes to the click
        // tracker after the detail screen is started.
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, mPresenter.getDataList().get(position).id, "列表", mSource));
        trackItemClick(mPresenter.getDataList().get(position));
    }

    public void setSubtitle(String subTitle) {
    }

    /**
     * Records a click with the audio's id and title under the listening tab module;
     * trackItemExpose sends the same fields with the exposure behaviour value.
     */
    private void trackItemClick(FZNewFmAudio.AudioBean audioBean) {
        Map<String, Object> map = new HashMap<>();
        //首页-听力单课
        map.put("audio_id", audioBean.id);
        map.put("audio_title", audioBean.title);
        map.put("module_name", "听力_tab");
        map.put("nterbehavior", "点击");//事件类型
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        // A pager's page (the home's fm tab) loads its list as it shows, as HomeFmCourseFragment reloads its page.
        if (visible) mPresenter.refresh();
        // This runs on either visibility change, so a hide that comes before the next show also
        // clears the flag. The state 0 passed below is RecyclerView's idle scroll state.
        if (pendingExposeCheck) {
            pendingExposeCheck = false;
            // re-run the visibility check so items already on screen report exposure
            mRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(mRefreshView.getRecyclerView(), 0);
        }
    }

    /**
     * Called from onItemViewVisible for each item that the listener reports as visible.
     */
    private void trackItemExpose(FZNewFmAudio.AudioBean audioBean) {
        Map<String, Object> map = new HashMap<>();
        //首页-听力单课
        map.put("audio_id", audioBean.id);
        map.put("audio_title", audioBean.title);
        map.put("module_name", "听力_tab");
        map.put("nterbehavior", "曝光");//事件类型
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }
}
