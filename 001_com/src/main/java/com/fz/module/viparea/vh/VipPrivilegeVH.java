/*
 * Shows a block of VIP privileges as a five-column grid, filtered by the user's membership tier,
 * under a header action text. The constructor injects mUserService through Router. initView binds
 * the layout, builds an adapter whose cells are ItemVH, and sets the click handling and grid.
 * onBindData casts its data and calls bindModule, which filters the module's vip_info, stores the
 * result in privilegeList and hands it to the adapter. initView must run before bindModule,
 * because binding and adapter are created there. A grid cell click opens that privilege's scheme;
 * a click on actionText opens the url of the module's first unfiltered entry.
 */
package com.fz.module.viparea.vh;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.databinding.ModuleVipareaItemVipPrivilegeBinding;
import com.fz.module.viparea.databinding.ModuleVipareaItemVipPrivilegeItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipPrivilegeVH extends MyBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private ModuleVipareaItemVipPrivilegeBinding binding;
    private CommonRecyclerAdapter<VipPrivilege> adapter;
    /**
     * Kept so onClick can read the module's unfiltered vip_info list.
     */
    private VipModuleDataItem moduleItem;
    /**
     * Replaced with a new list on each bindModule rather than changed in place; the grid item
     * click listener reads it to map a clicked position to its privilege.
     */
    private List<VipPrivilege> privilegeList = new ArrayList<>();

    public VipPrivilegeVH(){
        super();
        Router.getInstance().inject(this);
    }

    /**
     * For example, entries with is_svip values 1, 0, 0 give a non-SVIP user the two entries with 0
     * and an SVIP user the one entry with 1. An entry whose is_svip is neither 0 nor 1 is dropped
     * for both kinds of user.
     */
    public void bindModule(VipModuleDataItem module,int position){
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 16817,
                new Class[]{VipModuleDataItem.class, int.class}, void.class).isSupported) {
            return;
        }
        this.moduleItem  = module;
        // Sends clicks wired up in the layout binding to onClick below.
        binding.setClickListener(this);

        List<VipPrivilege> vipPrivilegeList = new ArrayList<>();

        // keep only the privileges that match the user's membership tier
        for (VipPrivilege vipPrivilege : module.vip_info) {
            if(mUserService.isSVip()){
                if(vipPrivilege.is_svip == 1){
                    vipPrivilegeList.add(vipPrivilege);
                }
            }else {
                if(vipPrivilege.is_svip == 0){
                    vipPrivilegeList.add(vipPrivilege);
                }
            }
        }

        privilegeList = vipPrivilegeList;
        adapter.setItems(vipPrivilegeList);

        // The header label follows the same isSVip() check used for filtering.
        binding.actionText.setText(mUserService.isSVip() ? "SVIP专属权益" : "VIP专属权益");
    }

    @Override
    public void onBindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16819,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindModule((VipModuleDataItem)data,position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_vip_privilege;
    }

    @Override
    public void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 16816, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        binding = ModuleVipareaItemVipPrivilegeBinding.bind(root);
        adapter = new CommonRecyclerAdapter<VipPrivilege>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<VipPrivilege> createItemViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect,
                        false, 16822, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new ItemVH();
            }
        };

        adapter.setOnItemClickListener((view, i) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 16820,
                    new Class[]{View.class, int.class}, void.class).isSupported) {
                return;
            }
            // When the route yields no VipAreaDependence, no page is opened, but the click is
            // still tracked below.
            VipAreaDependence dependence = (VipAreaDependence) Router.getInstance().navigateByPath("/dependenceVipArea/vipArea");
            // The index i is a position in the grid, which shows the filtered list, so it is
            // looked up in that same filtered list.
            VipPrivilege vipPrivilege = privilegeList.get(i);
            if(dependence != null){
                dependence.openPage(context,vipPrivilege.scheme);
            }
            TrackHelper.trackPageClick("会员专区","点击","特权",vipPrivilege.desc,"VIP专属特权");
        });

        // Five cells per row; six privileges would fill one row and start a second.
        binding.privilegeList.setLayoutManager(new GridLayoutManager(context,5));
        binding.privilegeList.setAdapter(adapter);
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // trackViewOnClick runs on both exits, so the click is recorded even when PatchProxy takes
        // over the call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16818, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only actionText is handled here; any other view is tracked and nothing else happens.
        if(binding.actionText == view){
            VipAreaDependence dependence = (VipAreaDependence) Router.getInstance().navigateByPath("/dependenceVipArea/vipArea");
            // The first entry of the unfiltered vip_info list supplies the target, and it opens
            // url instead of the scheme that grid cells use.
            VipPrivilege vipPrivilege = moduleItem.vip_info.get(0);
            if(dependence != null){
                dependence.openPage(context,vipPrivilege.url);
            }
            TrackHelper.trackPageClick("会员专区","点击","按钮","更多","vip专属特权");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Grid cell holder: the privilege and the loader options are handed to the cell's data
     * binding, which renders them.
     */
    public static class ItemVH extends BaseViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        private ModuleVipareaItemVipPrivilegeItemBinding itemBinding;
        private LoaderOptions options;
        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16825,
                    new Class[]{Object.class, int.class}, void.class).isSupported) {
                return;
            }
            bindPrivilege((VipPrivilege) data,position);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_viparea_item_vip_privilege_item;
        }

        @Override
        public void initView(View root) {
            if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 16823, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            itemBinding = ModuleVipareaItemVipPrivilegeItemBinding.bindView(root);
            // Circle-shaped loading with color c7 as both placeholder and error image; made once
            // per holder and reused on every bind.
            LoaderOptions options = new CircleLoaderOptions();
            options.setPlaceholderResId(R.color.c7);
            options.setErrorResId(R.color.c7);
            this.options = options;
        }

        public void bindPrivilege(VipPrivilege vipPrivilege,int position){
            if (PatchProxy.proxy(new Object[]{vipPrivilege, new Integer(position)}, this, changeQuickRedirect, false,
                    16824, new Class[]{VipPrivilege.class, int.class}, void.class).isSupported) {
                return;
            }
            itemBinding.setVipPrivilege(vipPrivilege);
            itemBinding.setLoaderOptions(options);
            // Applies the new binding values right away instead of on the next frame, so a reused
            // cell is not drawn with its previous privilege.
            itemBinding.executePendingBindings();
        }

    }

}
