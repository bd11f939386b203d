/*
 * Shows the TV entries of the collection screen. The holder for each FZTV row comes from
 * createTypedViewHolder, which createViewHolder reaches. A tap on a row records a click event and
 * then opens the TV detail screen for that item's id. Every method first asks Robust's PatchProxy
 * whether a redirected implementation handles it, and if so returns that result and skips its own
 * body.
 */
package refactor.business.me.collection.view;

import android.view.View;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Desc 收藏---英趣TV列表
 */
public class FZCollectionTVFragment
        extends FZCollectionFragment<FZTV, FZTV>
        implements FZCollectionContract.IView<FZTV, FZTV> {
    /**
     * Robust's redirect hook, passed to every PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZBaseViewHolder<FZTV> createTypedViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40347, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }

        return new FZCollectionTVVH(this);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40349, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // The untyped hook that the base adapter calls just returns the typed holder, so the row
        // holder is chosen in one place.
        return createTypedViewHolder();
    }

    @Override
    public int getSpanCount() {
        // This tab reports a span count of 0 to the base fragment, unlike the dubbing tab, which
        // reports 3.
        return 0;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 40346, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }

        FZTV tv = mAdapter.getItem(position);
        // getItem may give null for a position; then the tap is ignored and neither the event nor
        // the navigation happens.
        if (tv == null) {
            return;
        }

        // The click is recorded before the detail screen starts, and the tapped TV's id is sent as
        // the relational content.
        trackElementClick(tv.getId());
        startActivity(FZTVDetailActivity.createIntent(mActivity, tv.getId()));
    }

    private void trackElementClick(String relationContent) {
        if (PatchProxy.proxy(new Object[]{relationContent}, this, changeQuickRedirect, false, 40348, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // The tracking service is looked up by router path on every click, not kept in a field.
        TrackService service = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");

        Map<String, Object> map = new HashMap<>();
        // Every key except elements_relational_content holds a fixed label that identifies this
        // page, tab and element type.
        map.put("event_type", "点击");
        map.put("page", "点赞/收藏");
        map.put("page_tab", "英趣TV");
        map.put("elements_type", "TV");
        map.put("elements_content", "TV");
        map.put("elements_relational_content", relationContent);

        service.track("app_page_click", map);
    }
}
