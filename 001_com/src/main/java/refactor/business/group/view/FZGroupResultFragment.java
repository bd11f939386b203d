/*
 * Shows the groups that match a name search as a list fed by a presenter that holds the keyword,
 * the items and the community level. onCreateView builds the adapter over the presenter's items,
 * turns off pull-to-refresh, and wires load more, keyboard hiding, item clicks and retry. The
 * first page is requested in onViewCreated only when a keyword is set, and again after a login. A
 * click opens one of two group detail screens chosen by the item's gtype, and both receive the
 * community level. Most methods first offer the call to Robust's PatchProxy, and a supported
 * result replaces the body.
 */
package refactor.business.group.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.contract.FZGroupSearchContract;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.group.view.viewholder.FZGroupVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.utils.FZViewUtils;

/**
 * Description 博群——群名搜索结果
 */

public class FZGroupResultFragment extends FZBaseListFragment<FZGroupSearchContract.GroupResultPresenter>
        implements FZGroupSearchContract.GroupResultView {
    /**
     * Robust sets this from outside; PatchProxy.proxy checks it in each guarded method to decide
     * whether a replacement body runs instead of the one below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView only after the presenter check passes; the click handler and
     * setLoadMoreEnabled read it.
     */
    private CommonAdapter<FZPersonGroup.FZPersonGroupItem> adapter;

    public static FZGroupResultFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32712, new Class[0], FZGroupResultFragment.class);
        if (result.isSupported) {
            return (FZGroupResultFragment) result.result;
        }
        return new FZGroupResultFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads once the view exists only when a search key is already set; otherwise it waits
        // for its page's search.
        if (mPresenter != null && !TextUtils.isEmpty(mPresenter.getKeyword())) {
            mPresenter.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32713, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view comes from the base fragment, and everything below configures refreshListView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // With a null presenter the activity is finished and the method returns before the adapter
        // construction below would dereference it.
        if (mPresenter == null) {
            if (mActivity != null) {
                mActivity.finish();
            }
            return v;
        }

        // The adapter reads the presenter's item list, so results the presenter adds appear once
        // the adapter is notified, as setLoadMoreEnabled does.
        adapter = new CommonAdapter<FZPersonGroup.FZPersonGroupItem>(mPresenter.getItems()) {
            @Override
            public BaseViewHolder<FZPersonGroup.FZPersonGroupItem> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32717, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<FZPersonGroup.FZPersonGroupItem>) result.result;
                }
                // Each row holder gets the community level as it stands when the holder is
                // created.
                return new FZGroupVH(mPresenter.getCommunityLevel());
            }
        };
        refreshListView.getEmptyView().setEmptyImage(2131624391);
        refreshListView.getEmptyView().setEmptyDescription(getString(2131823361));
        refreshListView.getListView().setBackgroundResource(2131100200);
        refreshListView.getListView().setAdapter(adapter);
        // Pull-to-refresh is off and onRefresh does nothing, so further pages come only from load
        // more. A full reload comes only from onViewCreated, retry or login.
        refreshListView.setRefreshEnable(false);
        // Loading starts hidden; onLoginSuccess is the one place here that shows it before a
        // refresh.
        refreshListView.hideLoading();
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32718, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
        // Any touch on the list closes the soft keyboard, and returning false leaves the event to
        // the list so scrolling and item clicks still work.
        refreshListView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 32719, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                FZViewUtils.hideSoftInput(v);
                return false;
            }
        });
        refreshListView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the patched path handles the click, the click is still recorded for
                // analytics before returning, just as on the normal path.
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 32720, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                FZPersonGroup.FZPersonGroupItem item = adapter.getItem(position);
                // gtype 1 opens FZGroupSimpleDetailActivity through a jump that carries the id and
                // the level via setNumber. Any other value uses GroupSimpleDetailAcitity's intent
                // with the level under the "level" extra, so gtype 2, for example, takes the else
                // branch.
                if (item.gtype == 1) {
                    FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(mActivity);
                    jump.setGroupId(item.id);
                    jump.setNumber(mPresenter.getCommunityLevel());
                    jump.start();
                } else {
                    startActivity(GroupSimpleDetailAcitity.createIntentForGroupId(mActivity, adapter.getItem(position).id).putExtra("level", mPresenter.getCommunityLevel()));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        refreshListView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32721, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Retry reloads only when a keyword is set, so with an empty keyword a retry tap
                // only records the click.
                if (!TextUtils.isEmpty(mPresenter.getKeyword()))
                    reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return v;
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32714, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // After the base class applies the flag, the adapter is notified so the list redraws and
        // shows any items the presenter has added.
        super.setLoadMoreEnabled(enable);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32715, new Class[0], void.class).isSupported) {
            return;
        }
        // After login the list shows loading and the presenter refreshes the first page; unlike
        // onViewCreated, this path does not check the keyword.
        super.onLoginSuccess();
        refreshListView.showLoading();
        mPresenter.refresh();
    }
}
