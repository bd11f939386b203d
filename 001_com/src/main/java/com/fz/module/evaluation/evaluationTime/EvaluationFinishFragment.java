/*
 * Shows the evaluation-finished panel. Once the shared view model publishes a report URL, it opens
 * that URL as a text page and closes the host activity. onCreate must inject the router services
 * before onCreateView runs, because the URL observer calls the injected compat service.
 */
package com.fz.module.evaluation.evaluationTime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationFinishBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EvaluationFinishFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleEvaluationFragmentEvaluationFinishBinding binding;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a Robust patch is registered for onCreate, it replaces the whole body, so
        // super.onCreate and injection are both skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6349, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6350, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleEvaluationFragmentEvaluationFinishBinding.inflate(inflater, container, false);
        // The view model is looked up from the host activity, the same way the other evaluation
        // pages obtain theirs.
        EvaluationViewModel viewModel = EvaluationActivity.obtainViewModel(getActivity());
        // The observer is tied to this fragment's lifecycle. Each URL it receives opens the report
        // and finishes the activity, so at most one report is opened before the activity goes
        // away.
        viewModel.getEvaluationReportUrl().observe(this, url -> {
            // When a patch handles the callback, only the tab-host tracking call still runs.
            if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6351, new Class[]{String.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackTabHost(url);
                return;
            }
            mCompatService.openTextPage(mActivity, url);
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackTabHost(url);
        });
        return binding.getRoot();
    }
}
