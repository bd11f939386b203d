/*
 * Shows a list of FZCourseRank items for a given type, taken either from a list passed in at
 * creation or loaded by the presenter. newInstance packs the type and the optional list into the
 * arguments. onCreateView reads them, builds an FZCategoryListPresenter for that type, and then
 * sets up the empty view, the retry and touch handling, and item clicks on the base class's
 * refresh view and adapter. An item click opens a dub category through the router's DubService.
 * For type 1 it also records recommendation data and a tracking event.
 */
package refactor.business.main.view.tab_dub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.business.main.view.tab_dub.contract.FZCategoryListContract;
import refactor.business.main.view.tab_dub.presenter.FZCategoryListPresenter;
import refactor.business.main.view.tab_dub.vh.FZCategoryListItemVH;
import refactor.business.main.view.viewholder.FZCourseHotHeaderVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;
import refactor.thirdParty.sensors.FZThirdData;

public class FZCategoryListFragment extends FZListDataFragment<FZCategoryListContract.Presenter, FZCourseRank> implements FZCategoryListContract.View, FZCourseHotHeaderVH.OnHotTopVHItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Items preloaded from the "list" argument; when null or empty, onCreateView asks the
     * presenter to load data instead.
     */
    private ArrayList<FZCourseRank> rankList;
    /**
     * Read from the "type" argument, 0 when absent; it is passed to the presenter, and a value of
     * 1 turns on extra tracking on item clicks.
     */
    private int type;

    /**
     * Passes no list, so a fragment built this way always loads its data through the presenter.
     */
    public static FZCategoryListFragment newInstanceOfType(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 39432, new Class[]{Integer.TYPE}, FZCategoryListFragment.class);
        return proxy.isSupported ? (FZCategoryListFragment) proxy.result : newInstance(type, null);
    }

    @Override
    public void onTotalClicked() {
    }

    @Override
    public void onWeekClicked() {
    }

    @Override
    public void onMonthClicked() {
    }

    /**
     * Needs the arguments set by newInstance; getArguments is dereferenced without a null check.
     */
    private void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        this.type = arguments.getInt("type", 0);
        this.rankList = arguments.getParcelableArrayList("list");
    }

    @Override
    public CommonRecyclerAdapter<FZCourseRank> createAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39436, new Class[0], CommonRecyclerAdapter.class);
        if (proxy.isSupported) {
            return (CommonRecyclerAdapter) proxy.result;
        }
        // The adapter is built over the presenter's data list, and createAdapter reads mPresenter,
        // so the presenter must exist before this runs.
        return new CommonRecyclerAdapter<FZCourseRank>(this.mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter
            public BaseViewHolder<FZCourseRank> createItemViewHolder(int i) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39443, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy2.isSupported) {
                    return (BaseViewHolder) proxy2.result;
                }
                // View type 1 is the hot ranking header
                if (i == 1) {
                    // The fragment is passed as the header's listener; it implements
                    // OnHotTopVHItemClickListener, so header clicks reach onTotalClicked,
                    // onWeekClicked and onMonthClicked.
                    return new FZCourseHotHeaderVH(FZCategoryListFragment.this);
                }
                // Every other view type gets the same row holder that createViewHolder returns.
                return FZCategoryListFragment.this.createItemViewHolder();
            }
        };
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39439, new Class[0], BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : createItemViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 39435, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Runs first because the presenter built on the next line needs type, and the list-or-load
        // choice at the end needs rankList.
        readArguments();
        this.mPresenter = new FZCategoryListPresenter(this, this.type);
        // mRefreshView and mAdapter are only used after this call, and the presenter is already
        // set before it.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The cast requires the empty view's parent to be a RelativeLayout; its height is fixed at
        // 200 dp, converted to pixels for this activity.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mRefreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.height = FZScreenUtils.dp2px(this.mActivity, 200);
        layoutParams.addRule(10);
        this.mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        // Retry hides the loading state and then asks the presenter to load again.
        this.mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39441, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The patched path still reports the click to the analytics helper, so every
                    // path through onClick is tracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZCategoryListFragment.this.hideLoading();
                FZCategoryListFragment.this.mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.mRefreshView.getEmptyView().getView().setBackgroundResource(2131100167);
        // The empty view shows no description text, only its background.
        this.mRefreshView.getEmptyView().setEmptyDescription("");
        // Pass touches on the empty view through to the list
        this.mRefreshView.getEmptyView().getView().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 39442, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy2.isSupported) {
                    return ((Boolean) proxy2.result).booleanValue();
                }
                // Each event is handed straight to the RecyclerView, and returning false leaves it
                // unconsumed by the empty view.
                FZCategoryListFragment.this.mRefreshView.getRecyclerView().onTouchEvent(motionEvent);
                return false;
            }
        });
        this.mAdapter.setOnItemClickListener((itemView, position) -> {
            // Clicks are ignored while the presenter's list is empty. Otherwise position is used
            // directly as an index into that list.
            if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 39440, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || FZListUtils.isEmpty(((FZCategoryListContract.Presenter) this.mPresenter).getDataList())) {
                return;
            }
            long id = this.mPresenter.getDataList().get(position).id;
            String shows = this.mPresenter.getDataList().get(position).shows;
            // The router may return null. Then no category opens, but the type 1 tracking below
            // still runs.
            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (dubService != null) {
                // The numeric id is turned into a string by concatenation; for example, 42 becomes
                // "42".
                dubService.openDubCategory("" + id);
            }
            // Any exception from the tracking calls is caught, so it cannot break the click after
            // the category has opened.
            try {
                if (this.type == 1) {
                    FZCourseRank rank = this.mPresenter.getDataList().get(position);
                    // The item's recommendation fields are stored against its id as a string,
                    // under "course".
                    FZLoveReportManager.getInstance().putThirdData(new FZThirdData(rank.request_id, rank.exp_id, rank.strategy_id, rank.retrieve_id, rank.data_from), String.valueOf(rank.id), "course");
                    FZCourseRank item = this.mAdapter.getItem(position);
                    // The arguments after the event name alternate key and value; the title and
                    // recommendation type come from the adapter's item at the same position.
                    FZSensorsTrack.trackEventWithPairs("video_Recommend", "type", "\u731c\u4f60\u559c\u6b22", "video_title", item.title, "guess_from", FZSensorsTrack.getTrackSource(), "guess_type", FZSensorsConstant.getRecommendTypeName(item.data_from), "guess_behavior", "\u70b9\u51fb");
                }
            } catch (Exception ignored) {
            }
        });
        // With no preloaded list, the presenter loads. Otherwise the list is shown at once, the
        // presenter is told to suppress its own load and is seeded with the same list, and
        // load-more is turned on.
        if (FZListUtils.isEmpty(this.rankList)) {
            this.mPresenter.loadData();
        } else {
            this.mAdapter.setItems(this.rankList);
            this.mPresenter.setSuppressLoad(true);
            this.mPresenter.setData(1, this.rankList);
            setLoadMoreEnabled(true);
        }
        return view;
    }

    /**
     * The list may be null; it is stored under "list" anyway, and readArguments will then leave
     * rankList null.
     */
    public static FZCategoryListFragment newInstance(int i, ArrayList<FZCourseRank> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), arrayList}, null, changeQuickRedirect, true, 39433, new Class[]{Integer.TYPE, ArrayList.class}, FZCategoryListFragment.class);
        if (proxy.isSupported) {
            return (FZCategoryListFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        bundle.putParcelableArrayList("list", arrayList);
        FZCategoryListFragment fragment = new FZCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 39437, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCourseRank courseRank = this.mAdapter.getItem(i);
        if (courseRank == null) {
        }
    }

    /**
     * Returns a new FZCategoryListItemVH on each call; it is used for every non-header row and by
     * createViewHolder.
     */
    public FZBaseViewHolder<FZCourseRank> createItemViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39438, new Class[0], FZBaseViewHolder.class);
        return proxy.isSupported ? (FZBaseViewHolder) proxy.result : new FZCategoryListItemVH();
    }
}
