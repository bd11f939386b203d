/*
 * Screen for a single learn plan's detail. It hosts one LearnPlanDetailFragment and wires it to a
 * LearnPlanDetailPresenter. Router injection fills the plan id, interest id, title and joined flag
 * from the launch intent. onCreate tints the status bar white with light icons and builds the
 * presenter from those values. createFragment builds the fragment from the title and interest id.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.learn.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc function describe 计划课程详情
 */
@Route(path = "/learn/learnPlanDetail")
public class LearnPlanDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "id")
    String mPlanId;
    @Autowired(name = "interest_id")
    String mInterestId;
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "bool")
    boolean mIsJoined;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills the four @Autowired fields from the intent. onCreate and createDetailFragment read
        // them, so this has to have run before either uses them.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7235, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarLightMode(this);
        // The fragment must implement LearnPlanDetailContract.View, or this cast throws. The
        // presenter gets the plan id, interest id and joined flag. The fragment gets only the
        // title and interest id.
        new LearnPlanDetailPresenter(((LearnPlanDetailContract.View) fragment), DataInjection.provideLearnRepository(), DataInjection.provideSchedulerProvider(), mPlanId, mInterestId, mIsJoined);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7238, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Delegates to createDetailFragment, which returns the narrower LearnPlanDetailFragment
        // type.
        return createDetailFragment();
    }

    public LearnPlanDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7237, new Class[0], LearnPlanDetailFragment.class);
        if (result.isSupported) {
            return (LearnPlanDetailFragment) result.result;
        }
        // The title and interest id reach the fragment here. If injection has not run yet, both
        // are still null.
        return LearnPlanDetailFragment.newInstance(mTitle, mInterestId);
    }
}
