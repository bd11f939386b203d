/*
 * Lists dynamic feed items in a refreshable recycler view and forwards every load to the
 * presenter. setPresenter must run before onCreateView and onViewCreated, because the item view
 * holders receive the presenter and the first load is requested in onViewCreated. Pull to refresh
 * calls loadData(false, false) and load more calls loadData(true, false), while the first load and
 * the empty-view retry call loadData(false, true). Tapping an item opens the dub show screen for
 * type "show" and the capture web page for any other type.
 */
package refactor.business.main.dynamic.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.dynamic.activity.FZDynamicCaptureActivity;
import refactor.business.main.dynamic.contract.FZDynamicContract;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.business.main.dynamic.presenter.FZDynamicPresenter;
import refactor.business.main.dynamic.view.viewholder.FZDynamicVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.login.FZLoginManager;

public class FZDynamicFragment extends FZBaseRecyclerFragment implements FZDynamicContract.IView {
    private RecyclerView recyclerView;
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonRecyclerAdapter<FZDynamicBean> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set only through setPresenter; the view holder factory also casts it to FZDynamicPresenter,
     * so it must be that class.
     */
    public FZDynamicContract.IPresenter presenter;

    /**
     * Returns null until onCreateView has built the adapter.
     */
    @Override
    public CommonRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showLoading() {
        // The presenter calls this when a refresh could not be fetched.
        mRefreshView.showError();
    }

    @Override
    public void hideLoading() {
        // The presenter calls this before it refreshes the list (or locates first).
        mRefreshView.showLoading();
    }

    @Override
    public void showEmptyMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 36157, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while the refresh view is null.
        if (mRefreshView != null) {
            mRefreshView.getEmptyView().setEmptyTitle(message);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36155, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }

        // The base class builds the refresh view, which supplies the recycler view configured
        // below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = mRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        adapter = new CommonRecyclerAdapter<FZDynamicBean>() {
            @Override
            public BaseViewHolder<FZDynamicBean> createItemViewHolder(int type) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 36159, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                // Every item type gets the same holder; the presenter is passed twice, once as the
                // contract and once cast to FZDynamicPresenter.
                return new FZDynamicVH(presenter, (FZDynamicPresenter) presenter);
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 36160, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A null item at the tapped position is ignored.
                FZDynamicBean item = adapter.getItem(position);
                if (item != null) {
                    // Any type other than "show" is opened as a web page by its share_url; both
                    // branches log the details event afterwards, and only the show branch also
                    // logs the video tap.
                    if (item.type.equals("show")) {
                        mActivity.startActivity(FZShowDubActivity.newIntent(item.info.show_id));
                        YouMengEvent.trackEventWithParam("home_new_dubbing_more", "Tap", "video");
                    } else {
                        mActivity.startActivity(FZDynamicCaptureActivity.newIntent(mActivity, item.info.share_url));
                    }
                    YouMengEvent.trackSimpleEvent("home_my_follow_details");
                }
            }
        });
        mRefreshView.setAdapter(adapter);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36161, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Loads from the top with the second flag false, unlike the first load and the
                // retry.
                presenter.loadData(false, false);
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36162, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Same call with the first flag set, made when the list asks for more items.
                presenter.loadData(true, false);
            }
        });
        layoutManager = new LinearLayoutManager(mActivity);
        mRefreshView.setLayoutManager(layoutManager);
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36163, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Guests get no retry; the click is still tracked.
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                presenter.loadData(false, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.setBackgroundResource(R.color.white);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 36156, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The first load is requested here, after the base class has finished its own view setup.
        presenter.loadData(false, true);
    }

    @Override
    public void setPresenter(FZIBasePresenter iBasePresenter) {
        if (PatchProxy.proxy(new Object[]{iBasePresenter}, this, changeQuickRedirect, false, 36158, new Class[]{FZIBasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class receives the presenter too; the cast fails unless it implements
        // FZDynamicContract.IPresenter.
        super.setPresenter(iBasePresenter);
        presenter = (FZDynamicContract.IPresenter) iBasePresenter;
    }
}
