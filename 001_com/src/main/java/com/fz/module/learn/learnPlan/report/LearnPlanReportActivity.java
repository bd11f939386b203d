/*
 * Screen routed at /learn/report that hosts a single LearnPlanReportFragment. initViews injects
 * the "id" and "title" extras, and createFragment passes the title to the fragment. onCreate links
 * a LearnPlanReportPresenter to that fragment with the plan id, plus the learn repository and
 * scheduler from DataInjection.
 */
package com.fz.module.learn.learnPlan.report;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.module.learn.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/learn/report")
public class LearnPlanReportActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "id")
    String mUserPlanId;
    @Autowired(name = "title")
    String mTitle;

    @Override
    public LearnPlanReportFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7296, new Class[0], LearnPlanReportFragment.class);
        if (result.isSupported)
            return (LearnPlanReportFragment) result.result;
        // Reads mTitle, so the title is null unless injection has already run by the time the
        // fragment is created.
        return LearnPlanReportFragment.newInstance(mTitle);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7294, new Class[0], Void.TYPE).isSupported)
            return;
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7295, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // The inherited fragment field is cast to the contract view, so the fragment must
        // implement LearnPlanReportContract.View. The presenter is not kept in a field here, and
        // it receives mUserPlanId as that field stands once super.onCreate returns.
        new LearnPlanReportPresenter((LearnPlanReportContract.View) fragment, DataInjection.provideLearnRepository(), DataInjection.provideSchedulerProvider(), mUserPlanId);
    }
}
