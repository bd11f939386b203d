/*
 * Shows the dubbing-album tab of the collection screen, whose rows are typed Object and where only
 * FZBaseCourseVideo items react to taps. A tap records a click event and then opens either the
 * course album screen or, for a non-album video, the dub category through the router's DubService.
 * Each row's holder gets a callback whose add request passes the video to the presenter's
 * addAlbumToPlan and records a separate button event through FZSensorsTrack. As in the TV tab,
 * every method first lets Robust's PatchProxy return a redirected result.
 */
package refactor.business.me.collection.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Desc 收藏---配音
 */
public class FZCollectionVideoFragment
        extends FZCollectionFragment<FZHomeWrapper.Course, Object>
        implements FZCollectionContract.IView<FZHomeWrapper.Course, Object> {
    /**
     * Robust's redirect hook, shared by the PatchProxy checks of this fragment's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZBaseViewHolder<Object> createTypedViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40351, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }

        // The holder gets this fragment plus a callback that turns its add action into a presenter
        // call; an already-added report does nothing.
        return new FZCollectionCourseItemVH(this, new FZCollectionCourseItemVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAlreadyAdded(FZBaseCourseVideo video) {
            }

            @Override
            public void onAddRequested(FZBaseCourseVideo video) {
                if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 40354, new Class[]{FZBaseCourseVideo.class}, void.class).isSupported) {
                    return;
                }

                ((FZCollectionContract.IPrepsenter) mPresenter).addAlbumToPlan(video);

                Map<String, Object> map = new HashMap<>();
                map.put("event_type", "点击");
                map.put("page", "点赞/收藏");
                map.put("page_tab", "配音专辑");
                map.put("elements_type", "按钮");
                map.put("elements_content", "添加学习");
                map.put("elements_relational_content", video.getId());

                // This button event goes straight to FZSensorsTrack.trackEventMap, while row taps
                // go through the router's TrackService; both use the event name app_page_click.
                FZSensorsTrack.trackEventMap("app_page_click", map);
            }
        });
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40353, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // The untyped hook returns the typed holder built above.
        return createTypedViewHolder();
    }

    @Override
    public int getSpanCount() {
        // This tab reports a span count of 3 to the base fragment.
        return 3;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 40350, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }

        // Items are typed Object, so null or any type other than FZBaseCourseVideo falls through
        // with no tracking and no navigation.
        Object item = mAdapter.getItem(position);
        if (item == null) {
            return;

        } else if (item instanceof FZBaseCourseVideo) {
            FZBaseCourseVideo video = (FZBaseCourseVideo) item;

            // Tracked before the branch, so the event is recorded even when the dub service below
            // cannot be found.
            trackElementClick(video.getId());

            if (video.isAlbum()) {
                // Album items open the intent that AptIntent builds from FZIntentCreator, keyed by
                // the video id.
                startActivity(AptIntent
                        .create(FZIntentCreator.class)
                        .courseAlbumActivity(mActivity, video.getId()));

            } else {
                // Non-album videos go to the dub module; if the router returns null, the tap only
                // produces the tracking event.
                DubService service = (DubService) Router.getInstance()
                        .navigateByPath("/serviceDub/dub");
                if (service != null) {
                    service.openDubCategory(video.getId());
                }
            }
        }
    }

    private void trackElementClick(String relationContent) {
        if (PatchProxy.proxy(new Object[]{relationContent}, this, changeQuickRedirect, false, 40352, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        TrackService service = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");

        // Same page and tab labels as the add button's event, but elements_type and
        // elements_content carry the album label instead of the button labels.
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "点赞/收藏");
        map.put("page_tab", "配音专辑");
        map.put("elements_type", "专辑");
        map.put("elements_content", "专辑");
        map.put("elements_relational_content", relationContent);

        service.track("app_page_click", map);
    }
}
