/*
 * Shows a two-column grid of show items that the lazy-fetch list base class loads through the
 * presenter, and opens the show's dubbing screen when an item is tapped. Item taps and the view
 * holder's video-click callback both send the same tracking event. When the presenter's params
 * type is 0, clicks and holders also get an extra works-type label and slider type 4, and each
 * holder can read the presenter's paging start and current data list.
 */
package refactor.business.main.home.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.home.contract.FZShowsContract;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.view.viewholder.FZBaseShowVideoVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZShowsFragment extends FZLazyFetchListDataFragment<FZShowsContract.IPresenter, FZHomeShowModuleWrapper.Show>
        implements FZShowsContract.IView {

    @Override
    public BaseViewHolder createViewHolder() {
        // A new holder is built on every call, so each one gets its own listener and, for params
        // type 0, its own callback.
        return createShowVideoViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row, laid out with the host activity as context.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onItemClick(View view, int position) {
        FZHomeShowModuleWrapper.Show show = mAdapter.getItem(position);
        if (show != null) {
            FZOriginJump jump = FZShowDubActivity.getOriginJump();
            // The show id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException before the jump starts.
            jump.putInt("DubbingArt_id", Integer.parseInt(show.getId()));
            jump.putString("dubbing_type", "other_show");
            // Slider type 0 is the default; it is put again with 4 below when params type is 0.
            jump.putInt("slider_type", 0);

            if (mPresenter.getParams().type == 0) {
                jump.putString("worksType", "编辑精选");
                jump.putInt("slider_type", 4);
            }
            jump.start();

            // Tracking runs after the jump has been started, and only for a non-null item.
            trackShowClick(show);
        }
    }

    public FZBaseViewHolder<FZHomeShowModuleWrapper.Show> createShowVideoViewHolder() {
        FZBaseShowVideoVH videoVH = new FZBaseShowVideoVH();
        // The position string the holder passes is not used; only the show goes into the tracking
        // event.
        videoVH.setListener(new FZBaseShowVideoVH.ShowVideoListener() {
            @Override
            public void onVideoClick(FZHomeShowModuleWrapper.Show show, String position) {
                trackShowClick(show);
            }
        });

        if (mPresenter.getParams().type == 0) {
            videoVH.setWorksType("编辑精选");
            // The callback reads the presenter at call time, so the holder sees pages loaded after
            // it was created.
            videoVH.setCallback(new FZBaseShowVideoVH.Callback() {
                @Override
                public int getStart() {
                    return mPresenter.getStart();
                }

                @Override
                public ArrayList<FZHomeShowModuleWrapper.Show> getShowList() {
                    // getDataList must return an ArrayList for this cast to succeed.
                    return (ArrayList<FZHomeShowModuleWrapper.Show>) mPresenter.getDataList();
                }
            });
        }
        return videoVH;
    }

    private void trackShowClick(FZHomeShowModuleWrapper.Show show) {
        // The column and module values are fixed, so every show click is reported under the same
        // module whatever the params type; only the per-show fields change.
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("column_name", "推荐");
        map.put("module_name", "编辑精选");
        map.put("qpy_user_id", show.uid);
        map.put("show_id", show.id);
        map.put("course_id", show.course_id);
        map.put("course_title", show.course_title);
        FZSensorsTrack.trackEventMap("home_page_showlist", map);
    }
}
