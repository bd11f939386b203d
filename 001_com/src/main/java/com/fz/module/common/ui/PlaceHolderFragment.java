/*
 * Shows a full-page placeholder with an empty-state message. newInstance stores the message in the
 * arguments only when it is non-empty. onCreateView inflates a container layout, adds a
 * PlaceHolderView, sets its text from the arguments or a page-not-found default, and shows the
 * empty state. The remaining lifecycle overrides call super and then report the event to the
 * Sensors Analytics auto-tracking helper.
 */
package com.fz.module.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlaceHolderFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created anew in each onCreateView; it is null before the first view is made.
     */
    private PlaceHolderView placeHolderView;

    public static PlaceHolderFragment newInstance(String result) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 2589, new Class[]{String.class}, PlaceHolderFragment.class);
        if (proxy.isSupported) {
            return (PlaceHolderFragment) proxy.result;
        }
        PlaceHolderFragment fragment = new PlaceHolderFragment();
        // A null or empty message leaves the arguments unset, so onCreateView falls back to the
        // default page-not-found text.
        if (!TextUtils.isEmpty(result)) {
            Bundle bundle = new Bundle();
            bundle.putString("place_holder_text", result);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, bundle}, this, changeQuickRedirect, false, 2590, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.module_common_fragment_placeholder, container, false);
        this.placeHolderView = new PlaceHolderView(requireContext());
        ((ViewGroup) root).addView(this.placeHolderView.getView());
        // Arguments normally come only from newInstance with a non-empty message. Arguments set
        // elsewhere without this key would pass a null text.
        if (getArguments() != null) {
            String text = getArguments().getString("place_holder_text");
            this.placeHolderView.setEmptyText(text);
        } else {
            this.placeHolderView.setEmptyText("页面不存在");
        }
        this.placeHolderView.showEmpty();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
