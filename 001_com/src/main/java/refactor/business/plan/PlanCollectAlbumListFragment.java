/*
 * Lists albums and courses from the collection presenter with a span count of 3, set to free items
 * only. A click on an item sends a tracking event, then opens either the album page or, for a
 * non-album item, the dub category through the routed dub service. An item's add action asks the
 * presenter to add the album to the plan and logs a separate button-click event.
 */
package refactor.business.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.presenter.FZCollectionVideoPresenter;
import refactor.business.me.collection.view.FZCollectionFragment;
import refactor.business.me.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PlanCollectAlbumListFragment extends FZCollectionFragment<FZHomeWrapper.Course, Object>
        implements FZCollectionContract.IView<FZHomeWrapper.Course, Object> {
    public static PlanCollectAlbumListFragment newInstance(){
        return new PlanCollectAlbumListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only freeOnly is set after construction; the presenter isn't kept in a field here, and
        // onAddRequested reaches a presenter through mPresenter.
        FZCollectionVideoPresenter subPresenter = new FZCollectionVideoPresenter(this, false, 2);
        subPresenter.freeOnly = true;
    }

    @Override
    public void onItemClick(View view, int i) {
        Object item = mAdapter.getItem(i);
        // Rows that aren't FZBaseCourseVideo are ignored, and the click is tracked before any
        // navigation.
        if (item != null && item instanceof FZBaseCourseVideo) {
            FZBaseCourseVideo video = (FZBaseCourseVideo) item;
            trackAlbumClick(video.getId());
            if (video.isAlbum()) {
                Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, video.getId());
                startActivity(intent);
            } else {
                // A non-album item opens the dub category by id through the router; nothing
                // happens if the service path doesn't resolve.
                DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (dubService != null) {
                    dubService.openDubCategory(video.getId());
                }
            }
        }
    }

    private void trackAlbumClick(String id) {
        // Sends app_page_click through the routed track service, with fixed page and element
        // fields and the clicked id as related content.
        TrackService service = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "点赞/收藏");
        map.put("page_tab", "配音专辑");
        map.put("elements_type", "专辑");
        map.put("elements_content", "专辑");
        map.put("elements_relational_content", id);
        service.track("app_page_click", map);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        // Delegates to createItemViewHolder so the item holder is built in one place.
        return createItemViewHolder();
    }

    public FZBaseViewHolder<Object> createItemViewHolder() {
        // The callback handles only add requests; an item that is already added does nothing.
        return new FZCollectionCourseItemVH(true, new FZCollectionCourseItemVH.Callback() {
            @Override
            public void onAddRequested(FZBaseCourseVideo item) {
                ((FZCollectionContract.IPrepsenter) mPresenter).addAlbumToPlan(item);
                // 神策埋点(点击-添加学习)
                Map<String, Object> map = new HashMap<>();
                // This event goes through FZSensorsTrack directly, not the routed track service,
                // and marks the element as a button.
                map.put("event_type", "点击");
                map.put("page", "点赞/收藏");
                map.put("page_tab", "配音专辑");
                map.put("elements_type", "按钮");
                map.put("elements_content", "添加学习");
                map.put("elements_relational_content", item.getId());
                FZSensorsTrack.trackEventMap("app_page_click", map);
            }

            @Override
            public void onAlreadyAdded(FZBaseCourseVideo item) {

            }
        });
    }

    @Override
    public int getSpanCount() {
        // Three items per row.
        return 3;
    }
}
