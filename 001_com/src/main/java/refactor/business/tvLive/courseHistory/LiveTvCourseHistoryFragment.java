/*
 * Shows the course-history list and turns a tapped row into a live-room join. The expired-VIP flag
 * travels through the newInstance arguments, is read back in onAttach, and is given to every row
 * holder by createAdapter. When a row's status button fires, the item is converted into a TvLesson
 * and remembered as selectedBean for saved state. It is then passed to LiveTvManager with the
 * logged-in user's id, nickname and avatar. The adapter is given the presenter's data list when a
 * presenter is already set.
 */
package refactor.business.tvLive.courseHistory;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.login.model.FZUser;
import refactor.business.tvLive.LiveTvManager;
import refactor.business.tvLive.tvLesson.TvLesson;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LiveTvCourseHistoryFragment extends FZListDataFragment<LiveTvCourseHistoryContract.Presenter, Object> implements LiveTvCourseHistoryContract
        .View {
    private LiveTvCourseHistoryBean selectedBean;
    private boolean isLiveVipEnd;


    public static LiveTvCourseHistoryFragment newInstance(boolean isLiveVipEnd) {
        LiveTvCourseHistoryFragment fragment = new LiveTvCourseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_live_vip_end", isLiveVipEnd);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restores the flag written by newInstance; when the arguments are missing, it stays false.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            isLiveVipEnd = getArguments().getBoolean("is_live_vip_end");
        }
    }

    @Override
    protected void setupRecyclerView() {
        // Portrait is requested before the base setupRecyclerView builds the list.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.setupRecyclerView();
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    /**
     * Rows come from the adapter's own createItemViewHolder below, so this factory returns null.
     */
    @Override
    protected FZBaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    protected CommonRecyclerAdapter<Object> createAdapter() {
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>() {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // Every row holder gets this callback: the tap is tracked, then the lesson is
                // built and the join is attempted.
                return new LiveTvCourseHistoryVH(bean -> {
                    FZSensorsTrack.track("qulive_previouscourse_study");
                    TvLesson tvLesson = convertToLesson(bean);
                    FZUser user = FZLoginManager.getInstance().getUser();
                    // A null user also throws inside this try. Every exception here is only
                    // printed, and the tap otherwise has no effect.
                    try {
                        LiveTvManager.getInstance().joinLiveRoom(mActivity, tvLesson, user.getStringUid(), user.nickname, user.avatar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, isLiveVipEnd);
            }
        };
        // Without a presenter, the adapter starts with no items.
        if (mPresenter != null) {
            adapter.setItems(mPresenter.getDataList());
        }
        return adapter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Holds the last item converted for joining; it is null until some row has been tapped.
        outState.putSerializable("coourse_turened", selectedBean);
    }

    /**
     * Copies only the fields the live room is given here, turning the numeric id into a string (42
     * becomes "42"). As a side effect, it records the item as selectedBean.
     */
    private TvLesson convertToLesson(LiveTvCourseHistoryBean bean) {
        selectedBean = bean;
        TvLesson tvLesson = new TvLesson();
        tvLesson.waiting_page = bean.getWaiting_page();
        tvLesson.end_page = bean.getEnd_page();
        tvLesson.start_at = bean.getStart_at();
        tvLesson.id = String.valueOf(bean.getId());
        tvLesson.slide_url = bean.getSlide_url();
        tvLesson.vid = bean.getVid();
        tvLesson.event_url = bean.getEvent_url();
        return tvLesson;
    }
}
