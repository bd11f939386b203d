/*
 * Shows cooperation shows in a two-column grid, one CooperationShowVH per cell, with list loading
 * done through FZListDataFragment and the contract's presenter. A tap opens the dub screen for
 * that show and sends a click event. The click uses the same event name and keys as the
 * presenter's exposure events. mTrackService is injected in onCreate, so the click handler depends
 * on that having run.
 */
package refactor.business.main.home.cooperation.show;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class CooperationShowListFragment extends FZListDataFragment<CooperationShowListContract.Presenter, CooperationShow> implements CooperationShowListContract.View {
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createShowViewHolder();
    }

    @Override
    public void onItemClick(View view, int position) {
        CooperationShow show = mAdapter.getItem(position);
        // A null item ends the handler before navigation or tracking.
        if (show == null) return;
        // A non-numeric showId throws NumberFormatException here, before any tracking is sent.
        startActivity(FZShowDubActivity.newIntent(Integer.parseInt(show.getShowId())));

        Map<String, Object> params = new HashMap<>();
        // This behaviour value marks a click; the presenter sends the exposure value under the
        // same event name.
        params.put("nterbehavior", "点击");
        params.put("video_tid", show.getVideoId());
        params.put("video_title", show.getTitle());
        params.put("author_id", show.getUid());
        params.put("show_id", show.getShowId());
        mTrackService.track("cooperative_zone_works_click_exposure", params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.mAdapter != null) {
            // Rebinding every cell makes bindShow recompute the cover height from the new screen
            // width.
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }


    /**
     * createViewHolder delegates here, and each call returns a new holder.
     */
    public FZBaseViewHolder<CooperationShow> createShowViewHolder() {
        return new CooperationShowVH<>();
    }
}
