/*
 * Hosts the learn-plan screen as a single fragment and passes the routed book id to it through a
 * shared view model. The router fills bookId, and onCreate hands it to the LearnPlanViewModel kept
 * in this activity's ViewModelStore, which the fragment later gets from that same store.
 */
package com.fz.module.wordbook.plan;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;

@Route(path = "/wordbook/learnPlan")
public class LearnPlanActivity extends SingleFragmentActivity {
    @Autowired
    String bookId;

    @Override
    public void initViews() {
        super.initViews();
        // Router injection fills the @Autowired bookId field from the route's extras.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Uses the same store and factory as the fragment, so both get one view model instance.
        new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance())
                .get(LearnPlanViewModel.class).setBookId(bookId);
    }

    @Override
    public BaseFragment createFragment() {
        return createLearnPlanFragment();
    }

    public LearnPlanFragment createLearnPlanFragment() {
        return new LearnPlanFragment();
    }
}
