/*
 * Shows one list of users who can receive a gift card, as a lazily fetched list screen backed by a
 * GiveUserContract presenter. Tapping a row asks the presenter to select or deselect that user,
 * then rebinds just that row. refreshList rebinds everything after bulk changes. Each time the
 * page becomes visible after its data has loaded, it asks the presenter to re-sync the check marks
 * with the users held by ChooseHelper.
 */
package com.fz.module.viparea.giftCardGive.base;

import android.view.View;

import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class BaseGiveUserFragment extends LazyFetchListDataFragment<GiveUserContract.Presenter, GiveUserVH.GiveUser> implements
        GiveUserContract.View<GiveUserContract.Presenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 15719, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item is ignored. Otherwise the item's current flag picks the opposite action, and
        // only this row is rebound because the presenter changes just this user's flag.
        GiveUserVH.GiveUser user = adapter.getItem(position);
        if (user != null) {
            if (user.isSelected()) {
                presenter.deselectUser(user);
            } else {
                presenter.selectUser(user);
            }
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        hideToolbar();
        // Adds 15 dp of horizontal padding on each side, converted to pixels for this device.
        // Pull-to-refresh is turned off, so reloading happens only through the retry button.
        recyclerView.setPadding(FZUtils.dpToPx(context, 15), 0, FZUtils.dpToPx(context, 15), 0);
        recyclerView.setRefreshEnable(false);
        // The same error image is used for both the error state and the empty state.
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        placeHolderView.setErrorImage(R.drawable.module_viparea_ic_placeholder_error);
        placeHolderView.setEmptyImage(R.drawable.module_viparea_ic_placeholder_error);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15722, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    // Retry reloads the list through the presenter, and the click is tracked in
                    // both branches.
                    presenter.refresh();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        recyclerView.setPlaceHolderView(placeHolderView);
    }

    @Override
    public BaseViewHolder<GiveUserVH.GiveUser> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15718, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        } else {
            return new GiveUserVH();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15721, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The dataLoaded check prevents syncing before the first load. When the page becomes
        // visible again, selection changes recorded in ChooseHelper are copied into the rows.
        if (dataLoaded && isVisibleToUser) {
            presenter.refreshSelection();
        }
    }
}
