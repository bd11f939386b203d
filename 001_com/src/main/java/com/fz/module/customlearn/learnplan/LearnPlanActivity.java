/*
 * Routed activity that hosts a single LearnPlanFragment for a learning plan. onCreate injects
 * routeId and identityId from the intent, styles the status bar, and passes both ids to a
 * LearnPlanViewModel scoped to this activity. Pressing back asks for confirmation instead of
 * leaving at once.
 */
package com.fz.module.customlearn.learnplan;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;

/**
 * 学习计划Activity
 */
@Route(path = "/customLearn/learnPlan")
public class LearnPlanActivity extends SingleFragmentActivity {

    @Autowired
    String routeId;

    @Autowired
    String identityId;

    private MainDialog dialog;

    @Override
    public BaseFragment createFragment() {
        return createLearnPlanFragment();
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog is built on the first back press and reused after that; cancel
        // just closes it, and only the confirm button finishes the activity.
        if (this.dialog == null) {
            MainDialog.Builder builder = new MainDialog.Builder(this);
            builder.setShowButtons(true);
            builder.setTitleResId(R.string.module_customlearn_reminder);
            builder.setContentResId(R.string.module_customlearn_route_quit);
            builder.setLeftButton(R.string.lib_ui_cancel, null);
            builder.setRightButton(R.string.module_customlearn_route_sure_quit, v -> finish());
            this.dialog = builder.build();
        }
        this.dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the ViewModel setters below, because routeId and identityId stay
        // null until injection fills them.
        Router.getInstance().inject(this);

        SystemBarHelper.immersiveStatusBar(this, 1.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);

        // Scoped to this activity's ViewModelStore, so the same instance and the ids set on it
        // survive configuration changes.
        LearnPlanViewModel viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance())
                .get(LearnPlanViewModel.class);
        viewModel.setRouteId(routeId);
        viewModel.setIdentityId(identityId);
    }

    public LearnPlanFragment createLearnPlanFragment() {
        return new LearnPlanFragment();
    }
}
