/*
 * Opens the learning-plan report screen hosting a LearnPlanReportFragment. onCreate reads the
 * report id and optional title from the intent and applies the title. It then builds a
 * LearnPlanReportPresenter for the fragment with a new FZLearnPlanModel and records a tracking
 * event.
 */
package refactor.business.learnPlan.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LearnPlanReportActivity extends FZBaseFragmentActivity{

    String  reportTitle;

    String reportId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read. It fills reportId and reportTitle from the intent
        // extras, and each stays null when absent.
        AptIntent.bind(this);

        if(reportTitle != null) mTvTitle.setText(reportTitle);
        new LearnPlanReportPresenter((LearnPlanReportContract.View)fragment , new FZLearnPlanModel() , reportId);
        FZSensorsTrack.trackEvent("test_report_click");
    }

    @Override
    public String getPageTitle() {
        return "学习报告";
    }

    @Override
    public Fragment createFragment() {
        return createReportFragment();
    }

    public LearnPlanReportFragment createReportFragment(){
        return new LearnPlanReportFragment();
    }
}
