/*
 * Shows the warm-up prompt, binds the view model into the layout and handles two clicks. The
 * action button asks for the audio-recording and external-storage permissions, and starts warm-up
 * only once they are granted. Tapping the loading text retries fetchEvaluationData, but only while
 * the loading state is ERROR.
 */
package com.fz.module.evaluation.evaluationTime;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationWarmUpBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EvaluationWarmUpFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleEvaluationFragmentEvaluationWarmUpBinding binding;
    private EvaluationViewModel viewModel;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6440, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.actionButton == v) {
            List<FZPermissionItem> permissions = new ArrayList<>();
            permissions.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
            permissions.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            // The request is made against the host activity, and warm-up starts only from
            // onGranted.
            FZPermissionUtils.getInstance().requestPermissions(mActivity, permissions, new FZSimplePermissionListener() {

                @Override
                public void onGranted() {
                    // If a patch handles the grant callback, warm-up is not started from here.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6441, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    viewModel.startWarmUp();
                }

                // A denial does nothing, so the prompt stays as it is and the action button can be
                // tapped to ask again.
                @Override
                public void onDenied() {
                }
            });

        } else if (binding.loadingText == v) {
            // Other states are ignored, so tapping during loading or after a successful load does
            // not start a second fetch.
            if (viewModel.getLoadingState().getValue() == LoadingState.ERROR) {
                viewModel.fetchEvaluationData();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6439, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleEvaluationFragmentEvaluationWarmUpBinding.inflate(inflater, container, false);
        viewModel = EvaluationActivity.obtainViewModel(getActivity());
        // Setting the lifecycle owner lets the layout's bindings follow view model data while this
        // fragment is active.
        binding.setLifecycleOwner((LifecycleOwner) this);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
