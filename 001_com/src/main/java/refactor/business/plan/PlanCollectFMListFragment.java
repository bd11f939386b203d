/*
 * Shows the user's collected FM courses as a pickable list, reusing the collection FM screen of
 * FZCollectionFMFragment. onCreate builds an FZCollectionFMPresenter limited to free items. Each
 * row's view holder calls back into this fragment when the user adds a course. That callback
 * passes the course to mPresenter through addAudioToPlan and then records a click event carrying
 * the course id.
 */
package refactor.business.plan;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.presenter.FZCollectionFMPresenter;
import refactor.business.me.collection.view.FZCollectionFMFragment;
import refactor.business.me.purchase.view.viewholder.FZPurchasedFMVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PlanCollectFMListFragment extends FZCollectionFMFragment {

    public static PlanCollectFMListFragment newInstance() {
        // When the Robust patch proxy reports isSupported, a patch has run in place of this body
        // and its result is returned as is; every method in these files opens with the same check.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43124, new Class[0], PlanCollectFMListFragment.class);
        if (patchProxyResult.isSupported) {
            return (PlanCollectFMListFragment) patchProxyResult.result;
        }
        return new PlanCollectFMListFragment();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43125, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The presenter is built after super.onCreate and is given onlyFree = true before any list
        // work starts.
        FZCollectionFMPresenter presenter = new FZCollectionFMPresenter(this);
        presenter.onlyFree = true;
    }

    /**
     * Every row gets a new FZPurchasedFMVH, built with true and a callback that routes the row's
     * add action back to this fragment's presenter.
     */
    @Override
    public FZBaseViewHolder<FZFmCourse> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43126, new Class[0], FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        }
        return new FZPurchasedFMVH(true, new FZPurchasedFMVH.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddToPlan(FZFmCourse course) {
                if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 43128, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZCollectionContract.IPrepsenter) PlanCollectFMListFragment.this.mPresenter).addAudioToPlan(course);
                // Tracking comes after addAudioToPlan, so if that call throws no event is sent;
                // the map holds fixed event, page, tab and element labels plus the course id.
                Map hashMap = new HashMap();
                hashMap.put("event_type", "\u70b9\u51fb");
                hashMap.put("page", "\u70b9\u8d5e/\u6536\u85cf");
                hashMap.put("page_tab", "\u542c\u529b");
                hashMap.put("elements_type", "\u6309\u94ae");
                hashMap.put("elements_content", "\u6dfb\u52a0\u5b66\u4e60");
                // getId is called on course, so the callback expects a non-null course, the same
                // object that addAudioToPlan received above.
                hashMap.put("elements_relational_content", course.getId());
                FZSensorsTrack.trackEventMap("app_page_click", hashMap);
            }

            @Override
            public void onRemoveFromPlan(FZFmCourse course) {
            }
        });
    }
}
