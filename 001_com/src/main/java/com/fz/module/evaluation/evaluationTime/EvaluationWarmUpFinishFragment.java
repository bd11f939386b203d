/*
 * Shows the panel that appears once warm-up is done, and starts the evaluation when its warm-up
 * view is tapped. The view model is taken from the host activity in onCreateView, which must run
 * before any click is handled; clicks on other views are only tracked.
 */
package com.fz.module.evaluation.evaluationTime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentWarmUpFinishBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//准备完成页面
public class EvaluationWarmUpFinishFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleEvaluationFragmentWarmUpFinishBinding binding;
    private EvaluationViewModel viewModel;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // If a Robust patch handles the click, the evaluation is not started, but the click is
        // still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6438, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.warmUpView == v) {
            viewModel.startEvaluation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6437, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleEvaluationFragmentWarmUpFinishBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        viewModel = EvaluationActivity.obtainViewModel(getActivity());
        return binding.getRoot();
    }
}
