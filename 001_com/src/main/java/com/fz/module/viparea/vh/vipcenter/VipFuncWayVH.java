/*
 * Shows the VIP center's other membership entry points as a nested vertical RecyclerView and
 * routes each tap. initView injects mDependence and keeps the view's context; bindModuleData
 * stores the item and calls setupRecycler, which builds a fresh adapter whose rows are
 * VipFuncSingleWayVH. A tap on a "custom" entry starts FZMouthPackageActivity with the
 * constructor's monthly-renewal entity as the "wechatInfo" extra. "h5entrance" and "scheme"
 * entries pass the entry URL to mDependence.openGiftCard, and after any type the Callback receives
 * the entry title.
 */
package com.fz.module.viparea.vh.vipcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.business.center.data.OtherWayEntity;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.vipManagerRenew.FZMouthPackageActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipFuncWayVH extends BaseViewHolder {

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    private RecyclerView wayRecycler;
    private VipModuleDataItem moduleData;
    private CommonRecyclerAdapter<OtherWayEntity> wayAdapter;
    private Context context12;
    private Callback callback;
    /**
     * Passed unchanged to FZMouthPackageActivity under the "wechatInfo" extra, which that activity
     * reads in onCreate to fill its renewal details.
     */
    private AliPayWechatMonthlyEntity mWechatMonthlyEntity;

    public VipFuncWayVH(Callback callback, AliPayWechatMonthlyEntity wechatInfo) {
        this.callback = callback;
        this.mWechatMonthlyEntity = wechatInfo;
    }

    private void setupRecycler() {
        wayRecycler.setLayoutManager(new LinearLayoutManager(context12, RecyclerView.VERTICAL, false));
        wayAdapter = new CommonRecyclerAdapter<OtherWayEntity>(moduleData.vip_modules) {
            @Override
            public BaseViewHolder<OtherWayEntity> createItemViewHolder(int viewType) {
                // Each row gets the list size at creation so it can hide its divider on the final
                // position.
                return new VipFuncSingleWayVH(moduleData.vip_modules.size());
            }
        };
        wayAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View itemView, int pos) {
                if (moduleData.vip_modules != null && moduleData.vip_modules.size() != 0 && moduleData.vip_modules.get(pos) != null) {
                    OtherWayEntity otherWayEntity = moduleData.vip_modules.get(pos);
                    if ("custom".equals(otherWayEntity.type)) {
                        Intent intent = new Intent(context12, FZMouthPackageActivity.class);
                        intent.putExtra("wechatInfo", mWechatMonthlyEntity);
                        context12.startActivity(intent);
                    } else if ("h5entrance".equals(otherWayEntity.type)) {
                        mDependence.openGiftCard(context12,moduleData.vip_modules.get(pos).getUrl());
                    } else if ("scheme".equals(otherWayEntity.type)) {
                        mDependence.openGiftCard(context12,moduleData.vip_modules.get(pos).getUrl());
                    }
                    // Runs for every non-null entry, including types that match none of the
                    // branches above.
                    callback.onWayTitleClick(otherWayEntity.getTitle());
                }
            }
        });
        wayRecycler.setAdapter(wayAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_fun_way;
    }

    @Override
    public void bindData(Object item, int pos) {
        bindModuleData((VipModuleDataItem) item, pos);
    }

    @Override
    public void initView(View convertView) {
        // Has to run before any click, since two click branches call mDependence.
        ARouter.getInstance().inject(this);
        context12 = convertView.getContext();
        wayRecycler = convertView.findViewById(R.id.other_way_recycle);
    }

    public void bindModuleData(VipModuleDataItem otherWay, int i) {
        // Null data leaves any earlier adapter in place; otherwise each bind replaces the adapter
        // with a new one.
        if (otherWay == null || otherWay.vip_modules == null) {
            return;
        }
        moduleData = otherWay;
        setupRecycler();
    }

    public interface Callback {
        void onWayTitleClick(String type);
    }
}
