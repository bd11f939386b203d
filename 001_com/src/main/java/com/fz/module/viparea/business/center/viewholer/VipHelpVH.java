/*
 * Shows the VIP help entries of a VipModuleDataItem in a horizontal RecyclerView and routes taps
 * on them to the WeChat monthly-package screen or to VIP center pages. The constructor stores the
 * WeChat monthly entity and the callback, then lets ARouter inject mDependence. initView captures
 * the context and the recycler, and each bind stores the item and rebuilds the adapter from its
 * help list. Item clicks read moduleData at tap time, call callback.onTrack with a label, and open
 * the target through mDependence.startVipCenter or an explicit Intent. The target an entry maps to
 * depends on its position and on whether the list holds exactly three entries.
 */
package com.fz.module.viparea.business.center.viewholer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.business.center.data.VipHelpEntity;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.vipManagerRenew.FZMouthPackageActivity;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipHelpVH extends MyBaseViewHolder {
    /**
     * Robust patch redirect: null unless a patch is loaded, in which case PatchProxy.proxy hands
     * the call to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private VipModuleDataItem moduleData;
    private CommonRecyclerAdapter adapter;
    private Context viewContext;
    /**
     * Passed as the "wechatInfo" extra when the monthly package screen is opened.
     */
    private AliPayWechatMonthlyEntity wechatEntity;
    private Callback callback;
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_help;
    }

    public VipHelpVH(AliPayWechatMonthlyEntity wechatEntity, Callback callback) {
        this.wechatEntity = wechatEntity;
        this.callback = callback;
        // Fills the @Autowired mDependence by its route path; the click handler's startVipCenter
        // calls rely on it.
        ARouter.getInstance().inject(this);
    }

    public void bindData(VipModuleDataItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15171, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item or a null help list leaves the recycler as it was last bound.
        if (item == null || item.getVipHelp() == null) {
            return;
        }
        this.moduleData = item;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout manager and the adapter are both replaced on every bind, so no adapter state
        // from an earlier item survives.
        recyclerView.setLayoutManager(new LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false));
        // The count check keeps rebinding from stacking decorations, so only the first bind adds
        // the 8 dp divider with its 16 dp header offset.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(viewContext, 8), 0);
            decoration.setHeader(true, FZUtils.dpToPx(viewContext, 16));
            recyclerView.addItemDecoration(decoration);
        }

        adapter = createAdapter();
        adapter.setItems(moduleData.getVipHelp());
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15176, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // moduleData is read when the tap happens, so the most recently bound list decides
                // the target.
                if (moduleData == null) return;
                if (moduleData.getVipHelp() == null || moduleData.getVipHelp().size() == 0) return;
                // position comes from the adapter built on this same list, so it indexes within
                // the help entries.
                String url = moduleData.getVipHelp().get(position).getUrl();
                // With exactly three entries, position 0 opens FZMouthPackageActivity with
                // wechatEntity under "wechatInfo", and position 1 opens that entry's URL as
                // monthly management.
                if (moduleData.getVipHelp().size() == 3) {
                    // Only this branch checks callback for null; the other branches call it
                    // directly and need a non-null callback.
                    if (position == 0) {
                        Intent intent = new Intent(viewContext, FZMouthPackageActivity.class);
                        intent.putExtra("wechatInfo", wechatEntity);
                        viewContext.startActivity(intent);
                        if (callback != null) {
                            callback.onTrack("连续包月管理");
                        }
                    } else if (position == 1) {
                        callback.onTrack("连续包月管理");
                        mDependence.startVipCenter(viewContext, url, "连续包月管理");
                    } else if (position == 2) {
                        callback.onTrack("会员专享客服");
                        mDependence.startVipCenter(viewContext, url, "会员专享客服");
                    }
                } else {
                    // For any size other than three, position 0 opens customer service and every
                    // other position opens the acquisition record page, each with that entry's
                    // URL.
                    if (position == 0) {
                        callback.onTrack("会员专享客服");
                        mDependence.startVipCenter(viewContext, url, "会员专享客服");
                    } else {
                        callback.onTrack("会员获取记录");
                        mDependence.startVipCenter(viewContext, url, "会员获取记录");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every view type yields a VipHelpItemVH, so the list has a single item layout; the help list
     * is read from moduleData when each holder is created.
     */
    private CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15173, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 15177, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new VipHelpItemVH(moduleData.getVipHelp());
            }
        };
    }

    /**
     * Casts the adapter item to VipModuleDataItem; any other type throws ClassCastException.
     */
    @Override
    public void onBindData(Object object, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 15174, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((VipModuleDataItem) object, adapterPosition);
    }

    /**
     * Must run before bindData, which uses the recyclerView and viewContext set here.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15170, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        viewContext = view.getContext();
        recyclerView = view.findViewById(R.id.help_recycle);
    }

    /**
     * Receives the label of the tapped help entry.
     */
    public interface Callback {
        void onTrack(String name);
    }
}
