/*
 * Builds the VIP block of the personal center and turns a tap on its container into a purchase or
 * a package action. onCreateView inflates the layout and wires the container click. That click
 * reads packages, index, moduleData, sourcePage and callback, none of which this class fills in,
 * so they must be set before the user taps. The chosen package goes either to
 * callback.onPackageClick, or to callback.onBuy plus a Sensors click event whose button label
 * comes from userService's VIP and SVIP flags. Every method first asks Robust's PatchProxy whether
 * a loaded patch handles the call, and if so returns that result.
 */
package com.fz.module.viparea.business.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.vh.VipPackageVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ：个人中心，vip会员板块
 */
public class VipFragment extends BaseVipFragment implements View.OnClickListener {
    /**
     * Set by Robust when a patch is loaded; while it stays null, every PatchProxy.proxy check
     * reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view that receives the package click in onCreateView. It is this field, not the
     * container parameter of onCreateView, so it has to be assigned before onCreateView runs.
     */
    public ViewGroup container;
    private List<VipPackageInfo> packages = new ArrayList<>();
    /**
     * Position in packages picked on click; any value at or past the list size falls back to 0.
     */
    private int index;
    /**
     * Its mVipShowIndex selects the tier: 1 marks an SVIP purchase for onBuy and
     * onMonthCheckChanged, and 0 picks the VIP button label.
     */
    private VipModuleDataItem moduleData;
    private VipPackageVH.Callback callback;
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;

    private String sourcePage;
    public UserService userService;

    /**
     * Sends VIP_CLICK_EVENT with the given label as BUTTON_NAME. Any exception from the track
     * service is swallowed, so a failed analytics call never breaks the click that triggered it.
     */
    private void track(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 15158, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put(SensorsConstant.BUTTON_NAME, name);
            ServiceProvider.getInstance().getTrackService().track(SensorsConstant.VIP_CLICK_EVENT, map);
        } catch (Exception e) {
        }

    }

    /**
     * An SVIP user always gets the renew label, whatever isVip returns; a VIP without SVIP gets
     * the upgrade label, and anyone else gets the open label.
     */
    private String getSvipButtonText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15160, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (userService.isVip() && !userService.isSVip()) {
            return "升级svip";
        } else if (userService.isSVip()) {
            return "续约svip";
        } else {
            return "开通svip";
        }
    }

    /**
     * Renew label for current VIP members, open label otherwise; unlike getSvipButtonText, it
     * ignores isSVip.
     */
    private String getVipButtonText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15159, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (userService.isVip()) {
            return "续约vip";
        } else {
            return "开通vip";
        }
    }

    /**
     * Creates the fragment with no argument bundle.
     */
    public static VipFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15150, new Class[0], VipFragment.class);
        if (result.isSupported) {
            return (VipFragment) result.result;
        }
        return new VipFragment();
    }

    /**
     * Only reports the click to Sensors auto-tracking; the fragment itself takes no action here.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15151, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false, so the view is returned for the fragment machinery to attach
        // rather than added to container by inflate.
        View view = inflater.inflate(R.layout.module_viparea_fragment_center_vip, container, false);

        TextView mTvSinged = view.findViewById(R.id.mTvSinged);
        TextView mTvActivity = view.findViewById(R.id.mTvActivity);
        // Every exit path of this listener calls trackViewOnClick, so Sensors records the tap even
        // when nothing is bought.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15165, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Without packages, a callback or module data there is nothing to act on, so the
                // tap is only tracked.
                if (packages.isEmpty() || callback == null || moduleData == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Example: index 3 with two packages resets to 0, so package 0 is used and index
                // stays 0 afterwards.
                if (index >= packages.size()) {
                    index = 0;
                }
                VipPackageInfo vipPackageInfo = packages.get(index);
                // Packages with an activity open through onPackageClick and skip the buy call and
                // its button tracking.
                if (vipPackageInfo.isHaveActivity()) {
                    callback.onPackageClick(vipPackageInfo);
                } else {
                    String id = vipPackageInfo.id;
                    callback.onBuy(moduleData.mVipShowIndex == 1, id, sourcePage);
                    // Any mVipShowIndex other than 0 picks the SVIP label.
                    track(moduleData.mVipShowIndex == 0 ? getVipButtonText() : getSvipButtonText());
                }
                // Runs after both branches, so the month check state follows mVipShowIndex whether
                // the package was bought or only opened.
                callback.onMonthCheckChanged(moduleData.mVipShowIndex == 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }
}
