/*
 * Shows the results of a person search as a paged list backed by the presenter's result list, and
 * lets the user open a person's home page or follow them. The presenter drives the view through
 * notifyAdapterChanged and setLoadMoreEnabled. During a refresh the adapter is rebuilt, and
 * otherwise it is only notified. onCreateView wires the list: empty view, no pull-to-refresh,
 * load-more that asks for the next page, item clicks, and a touch listener that hides the
 * keyboard. Each row holder gets the fragment as its follow listener, so follow taps come back to
 * onFollowClick.
 */
package refactor.business.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.business.main.view.viewholder.FZPersonResultVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 搜索人的结果
 */
public class FZPersonResultFragment extends FZBaseListFragment<FZSearchContract.PersonResultPresenter> implements FZSearchContract.PersonResultView, FZPersonResultVH.FollowListener {
    /**
     * Robust patch hook checked at the start of each method; when PatchProxy reports the call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and replaced in setLoadMoreEnabled during a refresh; it stays null if
     * onCreateView returned early because there was no presenter.
     */
    private CommonAdapter<FZPersonSearch> adapter;

    /**
     * Builds an adapter over the list returned by mPresenter.getResults(), so mPresenter must
     * already be set when this runs.
     */
    private CommonAdapter<FZPersonSearch> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39226, new Class[0], CommonAdapter.class);
        if (result.isSupported) {
            return (CommonAdapter) result.result;
        } else {
            return new CommonAdapter<FZPersonSearch>(mPresenter.getResults()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZPersonSearch> createViewHolder(int i) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39230, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every row holder receives this fragment, which implements
                    // FZPersonResultVH.FollowListener, so a follow tap in any row calls
                    // onFollowClick.
                    return new FZPersonResultVH(FZPersonResultFragment.this);
                }
            };
        }
    }

    @Override
    public void notifyAdapterChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 39223, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadMoreEnabled(z);
        // On a refresh a fresh adapter is built and set, so the list is rebuilt from the current
        // results; when a later page is appended, notifying the existing adapter is enough.
        if (mPresenter.isRefreshing()) {
            adapter = createAdapter();
            refreshListView.getListView().setAdapter(adapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 39222, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Without a presenter the base layout is returned unwired and adapter stays null.
        if (mPresenter == null) {
            return rootView;
        }
        adapter = createAdapter();
        refreshListView.getEmptyView().setEmptyImage(2131624391);
        refreshListView.getListView().setBackgroundResource(2131100200);
        refreshListView.getEmptyView().setEmptyDescription(getString(2131823367));
        refreshListView.getListView().setAdapter(adapter);
        // Pull-to-refresh is off, which is why onRefresh is empty; only onLoadMore drives paging,
        // and the loading state shows until the presenter reports.
        refreshListView.setRefreshEnable(false);
        refreshListView.showLoading();
        refreshListView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39229, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadNextPage();
            }
        });
        // Maps the clicked row to its FZPersonSearch and opens that person's home activity by uid;
        // a null item opens nothing, and the tracking call runs on every path.
        refreshListView.getListView().setOnItemClickListener((adapterView, view, i, j) -> {
            if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 39228, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                return;
            }
            FZPersonSearch item = adapter.getItem(i);
            if (item != null) {
                Intent personHomeActivity = AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, item.uid);
                startActivity(personHomeActivity);
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
        refreshListView.getListView().setOnTouchListener((view, motionEvent) -> {
            // The proxy call here passes no instance and marks the call static. Returning false
            // leaves the touch unconsumed, so scrolling and item clicks still work after the
            // keyboard is hidden.
            PatchProxyResult touchResult = PatchProxy.proxy(new Object[]{view, motionEvent}, null, changeQuickRedirect, true, 39227, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (touchResult.isSupported) {
                return (Boolean) touchResult.result;
            }
            FZViewUtils.hideSoftInput(view);
            return false;
        });
        return rootView;
    }

    @Override
    public void onFollowClick(FZPersonSearch personSearch) {
        if (PatchProxy.proxy(new Object[]{personSearch}, this, changeQuickRedirect, false, 39225, new Class[]{FZPersonSearch.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only follows, never unfollows, and guests are ignored. toggleFollow runs before the try,
        // so a failure while building the tracking event drops only the event, not the follow.
        if (!personSearch.isFollowing() && !FZLoginManager.getInstance().isGuest()) {
            mPresenter.toggleFollow(personSearch.uid + "");
            try {
                String str = "";
                // followed_type is "大V" when dav is non-empty, otherwise "达人" when is_talent
                // converts to a value above zero, otherwise empty; for example, empty dav and
                // is_talent 1 give "达人".
                if (!TextUtils.isEmpty(personSearch.dav)) {
                    str = "大V";
                } else if (Integer.valueOf(personSearch.is_talent).intValue() > 0) {
                    str = "达人";
                }
                FZSensorsTrack.trackEventWithPairs("follow", "follow_source", "搜索", "followed_id", personSearch.uid + "", "followed_name", personSearch.nickname, "followed_type", str);
            } catch (Exception ignored) {
            }
        }
    }
}
