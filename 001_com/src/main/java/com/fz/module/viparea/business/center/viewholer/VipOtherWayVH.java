/*
 * Binds a VIP-area item that lists other ways to get membership as a horizontal list, and handles
 * taps on it. initView runs first: it injects the routed dependency and caches the context and
 * RecyclerView. onBindData then hands the item to setData, which stores it and rebuilds the list
 * through initRecycler and createAdapter. The adapter's click listener opens a screen for the
 * first or second entry and reports the chosen way to the optional Callback. Every method first
 * asks Robust's PatchProxy whether a loaded patch replaces it.
 */
package com.fz.module.viparea.business.center.viewholer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipOtherWayVH extends MyBaseViewHolder {
    /**
     * Robust patch hook; while it stays null, PatchProxy reports unsupported and each method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private RecyclerView recyclerView;

    private VipModuleDataItem dataItem;
    private CommonRecyclerAdapter adapter;

    /**
     * Filled by ARouter.inject in initView and used when the first entry is tapped.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * May be null; the click listener checks it before each report.
     */
    private Callback callback;

    public VipOtherWayVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15185, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setData((VipModuleDataItem) o, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_other_way;
    }

    public void setData(VipModuleDataItem dataItem, int position) {
        if (PatchProxy.proxy(new Object[]{dataItem, new Integer(position)}, this, changeQuickRedirect, false, 15182, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing item or missing ways list returns early and keeps whatever adapter the
        // previous bind set up.
        if (dataItem == null || dataItem.getOtherWays() == null) {
            return;
        }
        this.dataItem = dataItem;
        // Needs initView to have run, since initRecycler uses the cached context and RecyclerView.
        initRecycler();
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15181, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before any tap, because the click listener calls mDependence without a null
        // check.
        ARouter.getInstance().inject(this);
        context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.other_way_recycle);
    }

    private void initRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A recycled holder is bound repeatedly. The count check stops dividers from stacking,
        // while the layout manager and adapter are simply replaced on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Spacing is given in dp and converted to pixels so it scales with screen density.
            DividerDecoration dividerDecoration = new DividerDecoration(FZUtils.dp2px(context, 8), 0);
            dividerDecoration.setHeader(true, FZUtils.dp2px(context, 16));
            recyclerView.addItemDecoration(dividerDecoration);
        }
        adapter = createAdapter();
        adapter.setItems(dataItem.getOtherWays());
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                // The listener reads dataItem and context at tap time, so it always acts on the
                // item from the latest bind.
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 15187, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || dataItem == null) {
                    return;
                }
                if (dataItem.getOtherWays() == null || dataItem.getOtherWays().size() == 0) {
                    return;
                }
                if (context == null) {
                    return;
                }
                // first entry is the redeem code, second the gift card
                if (position == 0) {
                    // Positions other than 0 and 1 do nothing and report nothing. The callback
                    // gets a fixed label string, not the tapped list item, after the navigation
                    // call returns.
                    mDependence.openHome(context);
                    if (callback != null) {
                        callback.onWaySelected("兑换码");
                    }
                } else if (position == 1) {
                    VipAreaRouter.navigateToBuyGiftCard();
                    if (callback != null) {
                        callback.onWaySelected("会员礼品卡");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15184, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        return new CommonRecyclerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 15188, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each item holder receives the whole ways list rather than a single entry, read
                // when the holder is created.
                return new VipOtherWayItemVH(dataItem.getOtherWays());
            }
        };
    }

    /**
     * Implemented by the owner to learn which way was tapped.
     */
    public interface Callback {
        void onWaySelected(String way);
    }
}
