/*
 * Fragment that inflates a fixed layout and adds no behavior of its own. newInstance takes and
 * sets no arguments, so every instance starts the same. Like the other classes here, each method
 * first offers the call to a Robust patch.
 */
package com.fz.module.viparea.business.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * VIP 中心 - 超级VIP
 */
public class SuperVipFragment extends BaseVipFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SuperVipFragment newInstance() {
        // A static method passes null as the target and true as the static flag to the patch hook.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15145, new Class[0], SuperVipFragment.class);
        if (result.isSupported) {
            return (SuperVipFragment) result.result;
        }
        return new SuperVipFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15146, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.module_viparea_fragment_center_super_vip, container, false);

        return view;
    }

}
