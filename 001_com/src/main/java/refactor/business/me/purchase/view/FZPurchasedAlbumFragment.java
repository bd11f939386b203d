/*
 * Lists purchased albums in a lazily fetched list fragment. newInstance stores a course type and
 * source label in the arguments, and onCreate reads them back for analytics. Tapping a row opens
 * the album screen and sends a tracking event. The row holder's add button asks the presenter to
 * add the video to a learning plan. When the presenter calls showAlbums, a recommendation holder
 * is created once inside the root view kept by onCreateView, and it is rebound on each later call.
 */
package refactor.business.me.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.me.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.me.purchase.view.viewholder.FZRecommendVH;
import refactor.business.me.view.viewholder.FZPurchasedAlbumVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPurchasedAlbumFragment extends FZLazyFetchListDataFragment<FZPurchasedAlbumContract.Presenter, FZPurchasedAlbum> implements FZPurchasedAlbumContract.View {
    /**
     * Redirect handle checked by each PatchProxy call in this class and in the anonymous callback;
     * a supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String courseType;
    private String fromSource;
    /**
     * Root view returned by the base onCreateView, used as the parent for the recommendation
     * holder's item view.
     */
    private ViewGroup container;
    /**
     * Created on the first showAlbums call and reused afterwards, so repeated calls rebind data
     * instead of adding new views.
     */
    private FZRecommendVH<FZPurchasedAlbum> recommendHolder;

    public FZPurchasedAlbumFragment() {
    }

    public static FZPurchasedAlbumFragment newInstance(String course_type, String fromSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course_type, fromSource}, null, changeQuickRedirect, true, 41235, new Class[]{String.class, String.class}, FZPurchasedAlbumFragment.class);
        if (result.isSupported) {
            return (FZPurchasedAlbumFragment) result.result;
        }
        // Keys "type" and "from" must match the ones read in onCreate.
        Bundle args = new Bundle();
        args.putString("type", course_type);
        args.putString("from", fromSource);
        FZPurchasedAlbumFragment fragment = new FZPurchasedAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41236, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Missing keys fall back to a fixed type label and an empty source. Without arguments both
        // fields stay null and are passed to tracking as null.
        if (getArguments() != null) {
            courseType = getArguments().getString("type", "专辑");
            fromSource = getArguments().getString("from", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 41237, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The cast requires the base fragment's root view to be a ViewGroup; it is kept for
        // showAlbums, which needs this method to have run first.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    public FZBaseViewHolder<FZPurchasedAlbum> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41239, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZPurchasedAlbumVH(new FZCollectionCourseItemVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddRequested(FZBaseCourseVideo video) {
                if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 41243, new Class[]{FZBaseCourseVideo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The presenter request runs before the analytics event is built, and the event
                // carries the video id as its related content.
                FZPurchasedAlbumFragment.this.mPresenter.addLearningPlan(video);
                Map<String, Object> map = new HashMap<>();
                map.put("event_type", "点击");
                map.put("page", "已购");
                map.put("page_tab", "专辑");
                map.put("elements_type", "按钮");
                map.put("elements_content", "添加学习");
                map.put("elements_relational_content", video.getId());
                FZSensorsTrack.track("app_page_click", map);
            }

            // Left empty, so tapping an item that is already added has no effect here.
            @Override
            public void onAlreadyAdded(FZBaseCourseVideo video) {
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 41238, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The list element is read as FZHomeWrapper.Album, and only its id is used; a null item,
        // for example at a stale position, opens nothing and sends no event.
        FZHomeWrapper.Album item = this.mAdapter.getItem(position);
        if (item != null) {
            this.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(this.mActivity, item.id));
            FZSensorsTrack.trackEventWithPairs("pay_course_learn", "course_type", this.courseType, "is_from", this.fromSource);
        }
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refresh is turned off after the base setup, so this setting is the last one applied to
        // mRefreshView.
        super.setupRecyclerView();
        this.mRefreshView.setRefreshEnable(false);
    }

    public BaseViewHolder createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41242, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createViewHolder, so both factory methods produce the same album holder.
        return this.createViewHolder();
    }

    @Override
    public void showAlbums(List<FZPurchasedAlbum> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 41241, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Lazy creation: the first call builds the holder with arguments 3 and 101 and inflates
        // its view into container; later calls skip this.
        if (this.recommendHolder == null) {
            this.recommendHolder = new FZRecommendVH<>(3, 101);
            this.recommendHolder.createItemView(this.container);
        }

        // The whole list goes to the recommendation holder starting at index 0, and its
        // empty-state button is shown each time.
        this.recommendHolder.bindItems(list, 0);
        this.recommendHolder.showEmptyButton();
    }
}
