/*
 * Shows the panel between evaluation parts, with two choices: call startEvaluation, or submit the
 * results so far. onCreate injects the compat and track services. onCreateView binds the current
 * part, sets the heading and tracking step from it, and observes the report URL. Pressing the
 * right label shows a wait dialog and publishes the part result. When the view model then emits a
 * report URL, the dialog is dismissed, the report opens as a text page and the activity finishes.
 */
package com.fz.module.evaluation.evaluationTime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationPartFinishBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class EvaluationPartFinishFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleEvaluationFragmentEvaluationPartFinishBinding binding;
    private EvaluationViewModel viewModel;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch handles the click, only the click tracking still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6360, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the two binding labels; a click on any other view
        // is only tracked.
        if (v == binding.leftLabel) {
            viewModel.startEvaluation();
        } else if (v == binding.rightLabel) {
            // The dialog stays up until either the report URL observer or onDestroyView dismisses
            // it.
            waitDialog.show();
            viewModel.publishPartResult();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * This is created in onCreateView, so the URL observer and onDestroyView both depend on that
     * method having run first.
     */
    private WaitDialog waitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6357, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    /**
     * Sends a test_test_browse event whose single step property holds the given label.
     * mTrackService must already have been injected in onCreate.
     */
    private void trackStep(String step) {
        if (PatchProxy.proxy(new Object[]{step}, this, changeQuickRedirect, false, 6361, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("step", step);
        mTrackService.track("test_test_browse", map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6358, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleEvaluationFragmentEvaluationPartFinishBinding.inflate(inflater, container, false);
        viewModel = EvaluationActivity.obtainViewModel(getActivity());
        binding.setPart(viewModel.getCurrentPart());
        binding.setClickListener(this);
        waitDialog = new WaitDialog(mActivity);
        // The heading names the part before the current one. For example, with PART_HEARING
        // current it shows the word part's title and tracks 词汇测完. For PART_WORD no case matches,
        // so titleText is left unchanged and no step is tracked.
        switch (viewModel.getCurrentPart()) {
            case PART_HEARING:
                binding.titleText.setText(getString(R.string.module_evaluation_complete_part, EvaluationPart.PART_WORD.title));
                trackStep("词汇测完");
                break;
            case PART_SPOKEN:
                binding.titleText.setText(getString(R.string.module_evaluation_complete_part, EvaluationPart.PART_HEARING.title));
                trackStep("听力测完");
                break;
        }
        // The report URL ends the flow: it hides the wait dialog shown by the right-label click,
        // opens the report and finishes the activity.
        viewModel.getEvaluationReportUrl().observe(this, url -> {
            if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6362, new Class[]{String.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackTabHost(url);
                return;
            }
            waitDialog.dismiss();
            mCompatService.openTextPage(mActivity, url);
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackTabHost(url);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Dismisses the dialog so it does not stay showing after this fragment's view is gone;
        // waitDialog was set in onCreateView, which runs before this.
        waitDialog.dismiss();
    }
}
