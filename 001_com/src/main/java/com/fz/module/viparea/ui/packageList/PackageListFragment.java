/*
 * Shows the VIP packages as a refreshable list and turns a tap on a package into a pay dialog. The
 * fragment supplies VipPackageVH rows, the title, 12dp spacing between cards, and a placeholder
 * whose retry asks the presenter to refresh. A click reads the package at that adapter position
 * and hands its id, SVIP flag and the presenter's coupon id to mDependence.startPayDialog.
 */
package com.fz.module.viparea.ui.packageList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 功能描述: VIP 套餐
 */
public class PackageListFragment extends ListDataFragment<PackageListContract.Presenter, VipPackage> implements PackageListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only in onItemClick, without a null check, so it must be filled before the first item
     * click.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;


    @Override
    public BaseViewHolder<VipPackage> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16469, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // A new holder per call, so each row keeps its own view references from
        // VipPackageVH.initView.
        return new VipPackageVH();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();

        titleView.setText(R.string.module_viparea_title_vip_package);

        this.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.context, R.color.c1));
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16472, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                // The first item (adapter position 0) gets 12dp above and 12dp below; every other
                // item gets 12dp below only. The cards are therefore 12dp apart, with a 12dp
                // margin over the first. A view with no adapter position reports -1 and takes the
                // else branch.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, FZUtils.dpToPx(PackageListFragment.this.context, 12), 0, FZUtils.dpToPx(PackageListFragment.this.context, 12));
                } else {
                    outRect.set(0, 0, 0, FZUtils.dpToPx(PackageListFragment.this.context, 12));

                }
            }
        });
        PlaceHolderView placeHolderView = new PlaceHolderView(this.context);
        // Retry on the empty or error placeholder reloads the list through the presenter's
        // refresh.
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16473, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to the analytics tracker on both paths, including when
                    // a patch replaces the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                PackageListFragment.this.presenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.recyclerView.setPlaceHolderView(placeHolderView);
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        // Long presses have no action in this list.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16467, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The inject call comes after super.onCreate and is the only place in this class that can
        // fill mDependence before clicks arrive.
        Router.getInstance().inject(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 16470, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item at this position is ignored, so no dialog opens.
        VipPackage vp = adapter.getItem(position);
        if (vp != null) {
            // The coupon id is the one carried from the activity's intent into the presenter, and
            // it may be null.
            this.mDependence.startPayDialog(this.context, vp.getId(), vp.isSvip(), this.presenter.getCouponId(), null);
        }
    }
}
