/*
 * Lets a user type a question id and view that single question, reusing the evaluation view model.
 * onCreate inflates the layout, injects router services and passes them to the view model. It then
 * observes two streams. Each question the view model emits is turned into a fragment and swapped
 * into layout_content. Loading states drive a placeholder view added to that same container, and
 * an EMPTY state also removes the question fragment last shown.
 */
package com.fz.module.evaluation.evaluationTime;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationActivitySingleQuestionBinding;
import com.fz.module.evaluation.evaluationTime.factory.QuestionFragmentProvider;
import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/evaluation/singleEvaluation")
public class EvaluationSingleQuestionActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleEvaluationActivitySingleQuestionBinding binding;
    private EvaluationViewModel viewModel;
    private QuestionFragmentProvider questionFragmentProvider;
    private PlaceHolderView placeHolderView;
    /**
     * Holds the last fragment built by showQuestion. It is null until the first question arrives
     * and is not reset after an EMPTY state removes that fragment.
     */
    private Fragment currentFragment;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch handles the click, only the click tracking still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6365, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.btnSubmit == v) {
            String id = binding.editText.getText().toString();
            // Blank input is ignored. A non-empty id is sent to fetchSingleQuestion, and the edit
            // text is then passed to FZUtils.initView.
            if (!FZUtils.isNullOrEmpty(id)) {
                viewModel.fetchSingleQuestion(id);
                FZUtils.initView(binding.editText);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Autowired(name = "/dependenceEvaluation/evaluation")
    EvaluationDependence mEvaluationDependence;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = ModuleEvaluationActivitySingleQuestionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection has to run before the view model setters below, which pass the injected
        // services on; earlier, those fields would still be null.
        Router.getInstance().inject(this);
        SystemBarHelper.setStatusBarColor(this, Color.WHITE, 0f);
        SystemBarHelper.setLightStatusBar(this);
        binding.setClickListener(this);
        questionFragmentProvider = new QuestionFragmentProvider(new QuestionFragmentProvider.CommonFactory());
        placeHolderView = new PlaceHolderView(this);
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        // The placeholder starts hidden and shares layout_content with the question fragments, so
        // loading and empty states appear in the same area as the questions.
        placeHolderView.hide();
        binding.layoutContent.addView(placeHolderView.getView());
        viewModel = EvaluationActivity.obtainViewModel(this);
        viewModel.setEvaluationDependence(mEvaluationDependence);
        viewModel.setSerializationService(mSerializationService);
        viewModel.setTrackService(mTrackService);
        viewModel.setUserService(mUserService);
        viewModel.getCurrentQuestionData().observe(this, this::showQuestion);
        // LOADING calls showLoading, EMPTY shows the empty image and removes the shown question,
        // and SHOW_CONTENT hides the placeholder. Any other state, such as ERROR, leaves the
        // placeholder as it is.
        viewModel.getLoadingState().observe(this, status -> {
            if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 6367, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            if (status == LoadingState.LOADING) {
                placeHolderView.showLoading();
            } else if (status == LoadingState.EMPTY) {
                placeHolderView.showEmpty();
                // Removal happens only if a question has been shown. It uses the same slide
                // animations that showQuestion uses when bringing a question in.
                if (currentFragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.module_evaluation_slide_in_right,
                            R.anim.module_evaluation_slide_out_left,
                            R.anim.module_evaluation_slide_in_right,
                            R.anim.module_evaluation_slide_out_left);
                    transaction.remove(currentFragment);
                    transaction.commit();
                }
            } else if (status == LoadingState.SHOW_CONTENT) {
                placeHolderView.hide();
            }
        });
    }

    /**
     * Builds a new fragment for each emitted question and puts it into layout_content. The cast
     * requires the provider to return a QuestionFragment, or a ClassCastException is thrown.
     */
    private void showQuestion(BaseQuestion question) {
        if (PatchProxy.proxy(new Object[]{question}, this, changeQuickRedirect, false, 6366, new Class[]{BaseQuestion.class}, Void.TYPE).isSupported) {
            return;
        }
        currentFragment = questionFragmentProvider.createFragment(question);
        QuestionFragment questionFragment = (QuestionFragment) currentFragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.module_evaluation_slide_in_right,
                R.anim.module_evaluation_slide_out_left,
                R.anim.module_evaluation_slide_in_right,
                R.anim.module_evaluation_slide_out_left);
        // replace removes the fragments already in layout_content before adding this one. The
        // placeholder is a plain view rather than a fragment, so it is not removed.
        transaction.replace(R.id.layout_content, questionFragment);
        transaction.commit();
    }
}
