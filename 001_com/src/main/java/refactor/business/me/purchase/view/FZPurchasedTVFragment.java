/*
 * Lists purchased TV items in a lazily fetched list fragment, with a recommendation block that the
 * presenter fills through showRecommend. newInstance stores a course type and source label, which
 * onCreate reads back for the event sent when a row is tapped. The root view from onCreateView
 * serves as the parent for the recommendation holder, which is created on first use and rebound on
 * later calls. Rows use the collection TV holder, built with a null argument.
 */
package refactor.business.me.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import refactor.business.me.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.me.purchase.contract.FZPurchasedTVContract;
import refactor.business.me.purchase.view.viewholder.FZRecommendVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPurchasedTVFragment extends FZLazyFetchListDataFragment<FZPurchasedTVContract.IPresenter, FZTV> implements FZPurchasedTVContract.IView {
    /**
     * Redirect handle checked by each PatchProxy call in this class; a supported result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String courseType;
    private String fromSource;
    /**
     * Root view from the base onCreateView, used as the parent for the recommendation holder's
     * item view.
     */
    private ViewGroup container;
    private FZRecommendVH<FZTV> recommendHolder;

    public FZPurchasedTVFragment() {
    }

    public static FZPurchasedTVFragment newInstance(String course_type, String fromSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course_type, fromSource}, null, changeQuickRedirect, true, 41257, new Class[]{String.class, String.class}, FZPurchasedTVFragment.class);
        if (result.isSupported) {
            return (FZPurchasedTVFragment) result.result;
        }
        // Keys "type" and "from" must match the ones read in onCreate.
        Bundle args = new Bundle();
        args.putString("type", course_type);
        args.putString("from", fromSource);
        FZPurchasedTVFragment fragment = new FZPurchasedTVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41258, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without defaults, a missing key leaves the field null, and that null reaches the
        // tracking call.
        if (getArguments() != null) {
            courseType = getArguments().getString("type");
            fromSource = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41259, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The cast requires the base root to be a ViewGroup, and showRecommend needs this field
        // set before its first call.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    public FZBaseViewHolder<FZTV> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41261, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // The holder gets null as its argument, so no callback object is passed to it from this
        // fragment.
        return new FZCollectionTVVH(null);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 41260, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item skips both the detail screen and the event.
        FZTV item = this.mAdapter.getItem(position);
        if (item != null) {
            // The intent comes from FZTVDetailActivity.createIntent with the item id, not from
            // FZIntentCreator.
            this.startActivity(FZTVDetailActivity.createIntent(this.mActivity, item.getId()));
            FZSensorsTrack.trackEventWithPairs("pay_course_learn", "course_type", this.courseType, "is_from", this.fromSource);
        }
    }

    public BaseViewHolder createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41263, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createViewHolder, so both factory methods produce the same TV row holder.
        return this.createViewHolder();
    }

    @Override
    public void showRecommend(List<FZTV> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 41262, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built once with arguments 0 and 101 and inflated into container; later calls reuse it.
        if (this.recommendHolder == null) {
            this.recommendHolder = new FZRecommendVH<>(0, 101);
            this.recommendHolder.createItemView(this.container);
        }

        // Binds the whole list from index 0, then shows the empty-state button on every call.
        this.recommendHolder.bindItems(list, 0);
        this.recommendHolder.showEmptyButton();
    }
}
