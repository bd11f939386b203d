/*
 * Shows one tab of the subscription list. The presenter is supplied from outside, and its
 * getMediaType decides the detail screen, the footer and the recommendation holder. The adapter
 * gets a single footer holder that receives courseVideos from showCourseVideos when the presenter
 * reaches the end of the list. When a refresh returns nothing, showRecommend lazily inflates a
 * recommendation holder into the root view saved by onCreateView.
 */
package refactor.business.me.subscribe.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.purchase.view.viewholder.FZRecommendVH;
import refactor.business.me.subscribe.contract.FZSubscribeContract;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.me.subscribe.view.viewHolder.FZSubscribeFootVH;
import refactor.business.me.subscribe.view.viewHolder.FZSubscribeItemVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZSubscribeFragment extends FZListDataFragment<FZSubscribeContract.IPresenter, FZSubscribe> implements FZSubscribeContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created and attached only in createAdapter, so showCourseVideos must not be called before
     * the adapter exists.
     */
    FZSubscribeFootVH footVH;
    /**
     * Reset to null in onCreateView so each new view hierarchy gets its own holder.
     */
    FZRecommendVH<FZICourseVideo> recommendVH;

    /**
     * Holds the root view returned by the base onCreateView, and is the parent used for the
     * recommendation holder's item view.
     */
    ViewGroup container;

    public FZBaseViewHolder<FZSubscribe> createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41492, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZSubscribeItemVH();
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 41490, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item, for example a position outside the data, is ignored.
        FZSubscribe subscribe = this.mAdapter.getItem(i);
        if (subscribe != null) {
            // Type 2 opens the TV detail screen with the id and latest_id. Any other type opens
            // the FM course detail with the id only, and the id is turned into a string by
            // concatenation.
            if (mPresenter.getMediaType() == 2) {
                startActivity(FZTVDetailActivity.createIntentWithVideo(mActivity, subscribe.id + "", subscribe.latest_id));
            } else {
                startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, subscribe.id + ""));
            }
            // After updateNews, the whole adapter is redrawn so that the tapped row shows the
            // changed item.
            subscribe.updateNews();
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CommonRecyclerAdapter<FZSubscribe> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41491, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        CommonRecyclerAdapter<FZSubscribe> adapter = super.createAdapter();
        // The null check stops a second footer from being added if createAdapter runs again on
        // this fragment instance.
        if (footVH == null) {
            footVH = new FZSubscribeFootVH(mPresenter.getMediaType());
            adapter.addFooter(footVH);
        }
        return adapter;
    }

    @Override
    public void showCourseVideos(List<FZICourseVideo> courseVideos) {
        if (PatchProxy.proxy(new Object[]{courseVideos}, this, changeQuickRedirect, false, 41493, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The footer is refilled starting at position 0 with the presenter's recommendation list.
        footVH.updateList(courseVideos, 0);
    }

    @Override
    public void showRecommend(List<FZICourseVideo> courseVideos) {
        if (PatchProxy.proxy(new Object[]{courseVideos}, this, changeQuickRedirect, false, 41494, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder is built once per view. Type 2 passes 0 as the first constructor argument and
        // other types pass 1, and the item view is created inside the saved container.
        if (recommendVH == null) {
            if (mPresenter.getMediaType() == 2) {
                recommendVH = new FZRecommendVH<>(0, 102);
            } else {
                recommendVH = new FZRecommendVH<>(1, 102);
            }

            recommendVH.createItemView(container);
        }
        // Items are rebound on every call, even when the holder already exists.
        recommendVH.bindItems(courseVideos, 0);
        recommendVH.showEmptyButton();
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41495, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createItemViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 41489, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // The base root is assumed to be a ViewGroup, and it is kept as the parent for later
        // recommendation views.
        container = (ViewGroup) super.onCreateView(layoutInflater, viewGroup, bundle);
        recommendVH = null;
        return container;
    }
}
