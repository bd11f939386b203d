/*
 * Shows cooperation videos in a two-column grid and reacts to taps. The base list fragment and the
 * presenter handle loading, and each cell is drawn by CooperationVideoVH. The dub and track
 * services are injected in onCreate, so onItemClick relies on onCreate having run. A tap opens the
 * dub category for the video and sends a click event.
 */
package refactor.business.main.home.cooperation.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class CooperationVideoListFragment extends FZListDataFragment<CooperationVideoContract.Presenter, CooperationVideo> implements CooperationVideoContract.View {

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mDubService and mTrackService; they stay null until this runs, after
        // super.onCreate.
        Router.getInstance().inject(this);
    }

    @Override
    public void initRecyclerView(ViewGroup root) {
        super.initRecyclerView(root);
    }

    @Override
    public void onItemClick(View item, int pos) {
        // getItem can give null for a position with no item, so the guard below skips both the
        // navigation and the tracking.
        CooperationVideo video = mAdapter.getItem(pos);
        if (video != null) {
            mDubService.openDubCategory(video.getVideoId());
            //视频点击
            Map<String, Object> map = new HashMap<>();
            // The same event name is used for exposures in the presenter; this value is what marks
            // the event as a click. This map uses the key video_tid, while the exposure map uses
            // video_id.
            map.put("nterbehavior", "点击");
            map.put("video_tid", video.getVideoId());//视频id
            map.put("video_title", video.getTitle());//视频标题
            mTrackService.track("cooperative_zone_video_click_exposure", map);
        }

    }

    @Override
    public FZBaseViewHolder<CooperationVideo> createViewHolder() {
        return new CooperationVideoVH<>();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns match the view holder, which sizes each cover to half the screen width and
        // pads cells by position parity.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            // Rebinding every cell makes bindData recompute the cover size from the new screen
            // width.
            mAdapter.notifyDataSetChanged();
        }
    }
}
