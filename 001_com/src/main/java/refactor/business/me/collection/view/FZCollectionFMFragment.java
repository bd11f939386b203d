/*
 * Shows favourited FM courses in the collection screen by filling the hooks of
 * FZCollectionFragment: span count, item click and view holder creation. A click logs an
 * app_page_click event through the routed TrackService, then opens the course detail activity by
 * the course id. Each row's holder asks the presenter to add the course to the plan and logs a
 * separate add event through FZSensorsTrack.
 */
package refactor.business.me.collection.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.purchase.view.viewholder.FZPurchasedFMVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * des:  英趣FM收藏列表
 */
public class FZCollectionFMFragment extends FZCollectionFragment<FZFmCourse, FZFmCourse> implements FZCollectionContract.IView<FZFmCourse, FZFmCourse> {

    @Override
    public int getSpanCount() {
        // Reports a span count of 1 to the base fragment.
        return 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the id is needed, for both the tracking event and the detail intent.
        FZICourseVideo course = mAdapter.getItem(position);
        trackFmClick(course.getId());
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, course.getId()));
    }

    private void trackFmClick(String id) {
        // The tracking service is looked up by router path on each click instead of being cached.
        TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "点赞/收藏");
        properties.put("page_tab", "英趣FM");
        properties.put("elements_type", "FM");
        properties.put("elements_content", "FM");
        properties.put("elements_relational_content", id);
        trackService.track("app_page_click", properties);
    }

    /**
     * The holder's add callback first asks the presenter to add the course, then records the click
     * with the course id as the related content.
     */
    public FZBaseViewHolder<FZFmCourse> createFmViewHolder() {
        return new FZPurchasedFMVH(this, new FZPurchasedFMVH.Callback() {
            @Override
            public void onAddToPlan(FZFmCourse fzFmCourse) {
                ((FZCollectionContract.IPrepsenter) mPresenter).addAudioToPlan(fzFmCourse);
                Map<String, Object> map = new HashMap<>();
                map.put("event_type", "点击");
                map.put("page", "点赞/收藏");
                map.put("page_tab", "听力");
                map.put("elements_type", "按钮");
                map.put("elements_content", "添加学习");
                map.put("elements_relational_content", fzFmCourse.getId());
                FZSensorsTrack.trackEventMap("app_page_click", map);
            }

            @Override
            public void onRemoveFromPlan(FZFmCourse fzFmCourse) {

            }
        });
    }

    @Override
    public BaseViewHolder createViewHolder() {
        // The base fragment's holder hook simply returns the FM holder built above.
        return createFmViewHolder();
    }
}
