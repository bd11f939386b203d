/*
 * Routed bridge for the evaluation module. It builds grading engines of the user's chosen type,
 * answers reload by showing the continue-tip notice, and stores a chosen level. init must run
 * first so getGradeEngine has a context.
 */
package refactor.dependence;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.evaluation.service.EvaluationLevel;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceEvaluation/evaluation")
public class EvaluationDependenceImpl implements EvaluationDependence {

    private Context context;
    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public GradeEngine getGradeEngine() {
        // The engine type is read from preferences on each call, so a changed setting applies to
        // the next engine built.
        return GradeEngineHelper.createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    @Override
    public void reload() {
        // Reload shows the continue-tip notice and reloads nothing here.
        AppRouter.openEvaluationContinueTip();
    }

    @Override
    public void setLevel(EvaluationLevel level) {
        // The level's ordinal is stored twice and then broadcast, so reordering the enum constants
        // changes saved values. Listeners to the home level refresh event receive the same
        // ordinal.
        FZPreferenceHelper.getInstance().setEvaluateLevel(level.ordinal());
        FZPreferenceHelper.getInstance().setUserSelectEvaluation(level.ordinal());
        EventBus.getDefault().post(new FZHomeLevelRefreshEvent(level.ordinal()));
    }
}
