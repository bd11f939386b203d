/*
 * Renders a card of VIP or SVIP privileges as a four-column grid that shows the first eight
 * entries while collapsed and every entry once expanded. onBindData casts the item and passes it
 * to bindItem, which picks the SVIP or non-SVIP subset, builds a fresh adapter over
 * displayedPrivileges and wires the item and expand/collapse clicks. initView must run first,
 * since bindItem uses the views it looks up. The collapsed flag and both privilege lists are
 * shared between bindItem and the click listeners, and the adapter reads displayedPrivileges
 * directly, so the toggle edits that list in place and then notifies the adapter. Item taps and
 * the description link open pages through the injected dependence, and the description link
 * carries a source and VIP-type query.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.utils.VipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipRePrivilegeVH extends MyBaseViewHolder {
    /**
     * Read by each PatchProxy.proxy call in the holder's own methods; when a call reports
     * isSupported, the method returns that result, or returns early, instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText;
    private TextView descriptionView;
    /**
     * Set by the ARouter injection in the constructor, and used to open every page this holder
     * links to.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;
    /**
     * The list the adapter was built over, so the grid shows exactly its contents; the toggle
     * clears and refills it rather than replacing it.
     */
    private List<VipPrivilege> displayedPrivileges;
    /**
     * The filtered subset for the current item; its size drives the look-more label and the
     * eight-entry cut.
     */
    private List<VipPrivilege> allPrivileges;
    private LinearLayout moreLayout;
    private ImageView lookMoreIcon;
    private TextView lookMoreText;
    private RecyclerView topRecycler;
    private VipModuleDataItem dataItem;
    private Callback callback;
    private CommonRecyclerAdapter adapter;
    /**
     * Starts true and is not reset by bindItem, so an expanded state carries over to the next item
     * bound to this holder.
     */
    private boolean collapsed = true;

    /**
     * Injection runs before anything else so mUserService and mDependence are ready; callback may
     * be null, and item taps check for that.
     */
    public VipRePrivilegeVH(String s, int position, Callback callback) {
        super();
        ARouter.getInstance().inject(this);
        this.callback = callback;
    }

    /**
     * Keeps, in order, the entries of dataItem whose is_svip equals 1, so it needs dataItem set by
     * bindItem; an empty source gives an empty list.
     */
    private List<VipPrivilege> filterSvipPrivileges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16831, new Class[0], List.class);
        if (result.isSupported) {
            return (List<VipPrivilege>) result.result;
        }
        List<VipPrivilege> privilege = new ArrayList<>();
        List<VipPrivilege> vipPrivilege = dataItem.getPrivilege();
        for (int i = 0; i < vipPrivilege.size(); i++) {
            if (vipPrivilege.get(i).is_svip == 1) {
                privilege.add(dataItem.getPrivilege().get(i));
            }
        }
        return privilege;
    }

    /**
     * Keeps, in order, the entries for which isBelongSvip returns false; it tests that method
     * rather than the is_svip field read above.
     */
    private List<VipPrivilege> filterNonSvipPrivileges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16832, new Class[0], List.class);
        if (result.isSupported) {
            return (List<VipPrivilege>) result.result;
        }
        List<VipPrivilege> privilege = new ArrayList<>();
        for (int i = 0; i < dataItem.getPrivilege().size(); i++) {
            if (dataItem.getPrivilege().get(i).isBelongSvip()) {
                continue;
            }
            privilege.add(dataItem.getPrivilege().get(i));
        }
        return privilege;
    }

    /**
     * Throws ClassCastException if the adapter passes anything other than a VipModuleDataItem.
     */
    @Override
    public void onBindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16833, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VipModuleDataItem moduleDataItem = (VipModuleDataItem) item;
        bindItem(moduleDataItem, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_privilege;
    }

    @Override
    public void initView(View itemView) {
        // The description click below opens the description page only once dataItem has been
        // bound, but it records the click for tracking every time.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16826, new Class[]{View.class}, Void.TYPE).isSupported) {
            titleText = (TextView) itemView.findViewById(R.id.mTvTitle);
            topRecycler = (RecyclerView) itemView.findViewById(R.id.rv_top);
            GridView gridView = (GridView) itemView.findViewById(R.id.mGridView);
            lookMoreText = (TextView) itemView.findViewById(R.id.tv_look_more);
            descriptionView = (TextView) itemView.findViewById(R.id.vip_description);
            lookMoreIcon = (ImageView) itemView.findViewById(R.id.iv_look_more);
            moreLayout = itemView.findViewById(R.id.layout_more);
            descriptionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16839, new Class[]{View.class}, Void.TYPE).isSupported && dataItem != null) {
                        openDescUrl(dataItem);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void bindItem(final VipModuleDataItem item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16827, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When checkNotEmpty rejects the privilege list, nothing is rebound and the views keep the
        // previous item's state.
        if (checkNotEmpty(item.getPrivilege())) {
            dataItem = item;
            displayedPrivileges = new ArrayList<>();
            allPrivileges = dataItem.showSvipPrivilege() ? filterSvipPrivileges() : filterNonSvipPrivileges();
            // Example: 11 privileges while collapsed shows indices 0 to 7, that is eight entries;
            // 5 privileges shows all 5; if the holder was left expanded, all entries show.
            if (collapsed && allPrivileges.size() >= 8) {
                for (int i = 0; i <= 7; i++) {
                    displayedPrivileges.add(allPrivileges.get(i));
                }
            } else {
                displayedPrivileges.addAll(allPrivileges);
            }

            (adapter = new CommonRecyclerAdapter<VipPrivilege>(displayedPrivileges) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Every row is a VipPrivilegeItemVH built with true, whatever the viewType.
                @Override
                public BaseViewHolder<VipPrivilege> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16840, new Class[]{int.class}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder<VipPrivilege>) result.result;
                    } else {
                        return new VipPrivilegeItemVH(true);
                    }
                }

            }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    // When patched, the tap does nothing at all, so neither the page nor the
                    // callback runs.
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16841, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // position indexes displayedPrivileges, the adapter's own list, so this is the
                    // tapped entry; its page opens before the callback runs, and any exception
                    // thrown while reading the item for the callback is caught without affecting
                    // the page already opened.
                    final VipPrivilege vipPrivilege = displayedPrivileges.get(position);
                    openPrivilegeUrl(item, position, vipPrivilege);
                    if (callback != null) {
                        try {
                            VipPrivilege data = (VipPrivilege) adapter.getItem(position);
                            callback.onPrivilegeClick(position, data.desc);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            moreLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16842, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Expanding refills from a fresh filter of dataItem rather than from
                    // allPrivileges, while collapsing takes the first eight entries of
                    // allPrivileges, or all of them when there are fewer than eight; the arrow
                    // icon flips to match.
                    if (collapsed) {
                        collapsed = false;
                        displayedPrivileges.clear();
                        displayedPrivileges.addAll(dataItem.showSvipPrivilege() ? filterSvipPrivileges() : filterNonSvipPrivileges());
                        lookMoreIcon.setBackgroundResource(R.drawable.module_viparea_ic_vip_icon_arrowup);
                    } else {
                        collapsed = true;
                        displayedPrivileges.clear();
                        if (allPrivileges.size() >= 8) {
                            for (int i = 0; i <= 7; i++) {
                                displayedPrivileges.add(allPrivileges.get(i));
                            }
                        } else {
                            displayedPrivileges.addAll(allPrivileges);
                        }
                        lookMoreIcon.setBackgroundResource(R.drawable.module_viparea_ic_vip_icon_arrowdown);
                    }
                    // Needed because the list was changed in place, and the adapter would
                    // otherwise keep drawing the old rows.
                    adapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The count is the full subset size, not the number currently shown, so 11 privileges
            // read 11 even while only eight are visible.
            String lookMoreStr = "查看全部" + allPrivileges.size() + "特权";
            lookMoreText.setText(lookMoreStr);
            topRecycler.setAdapter(adapter);
            // With four columns, the eight collapsed entries fill exactly two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            topRecycler.setLayoutManager(layoutManager);
            // The title uses the same showSvipPrivilege flag that chose the subset, so heading and
            // entries stay consistent.
            titleText.setText(item.showSvipPrivilege() ? "SVIP会员特权" : "VIP会员特权");
        }

    }

    private void openPrivilegeUrl(VipModuleDataItem item, int position, VipPrivilege vipPrivilege) {
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position), vipPrivilege}, this, changeQuickRedirect, false, 16828, new Class[]{VipModuleDataItem.class, Integer.TYPE, VipPrivilege.class}, Void.TYPE).isSupported) {
            // Only the tapped privilege's url is passed to the dependence; item and position are
            // not read here.
            mDependence.openPage(context, vipPrivilege.url);
        }
    }

    private void openDescUrl(VipModuleDataItem dataItem) {
        if (!PatchProxy.proxy(new Object[]{dataItem}, this, changeQuickRedirect, false, 16829, new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
            StringBuffer buffer = new StringBuffer();
            // The description URL gets the query from appendVipType; for example, a desUrl D for
            // an active VIP who is not a normal user becomes D?from=1&vipType=1.
            buffer = appendVipType(dataItem, buffer.append(dataItem.getDesUrl()));
            mDependence.openPage(context, buffer.toString());
        }
    }

    /**
     * Always appends ?from=1, then at most one vipType, checked in the order normal user (0),
     * active VIP (1), active SVIP (2); the first match wins, and when none match, no vipType is
     * added. On the unpatched path it appends to and returns the same buffer it was given.
     */
    private StringBuffer appendVipType(VipModuleDataItem dataItem, StringBuffer buffer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataItem, buffer}, this, changeQuickRedirect, false, 16830, new Class[]{VipModuleDataItem.class, StringBuffer.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        } else {
            int type = 0;
            buffer.append("?from=" + 1 + "");
            if (VipUtil.isNormalUser(mUserService)) {
                buffer.append("&vipType=");
                type = 0;
                buffer.append(type);
            } else if (VipUtil.isVipActive(mUserService)) {
                buffer.append("&vipType=");
                type = 1;
                buffer.append(type);
            } else if (VipUtil.isSVipActive(mUserService)) {
                buffer.append("&vipType=");
                type = 2;
                buffer.append(type);
            }

            return buffer;
        }

    }

    /**
     * onPrivilegeClick receives the tapped position and that privilege's desc as tag; it is only
     * called when a non-null callback was passed to the constructor.
     */
    public interface Callback {
        public void onPrivilegeClick(int position, String tag);
    }
}
