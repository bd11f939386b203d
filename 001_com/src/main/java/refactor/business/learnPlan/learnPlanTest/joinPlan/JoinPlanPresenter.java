/*
 * Holds the level, goal level and learn goal handed over by the activity, and on subscribe chooses
 * which view method to call. The constructor registers itself with the view through setPresenter
 * before any data is shown.
 */
package refactor.business.learnPlan.learnPlanTest.joinPlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBasePresenter;

public class JoinPlanPresenter extends FZBasePresenter implements JoinPlanContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int goalLevel;
    private String learnGoal;
    private int level;
    private JoinPlanContract.View view;

    public JoinPlanPresenter(JoinPlanContract.View view, FZLearnPlanModel fzLearnPlanModel, int level, int goalLevel, String learnGoal) {
        this.view = view;
        this.level = level;
        this.goalLevel = goalLevel;
        this.learnGoal = learnGoal;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // A level of 0 means no plan data was passed in
        if (this.level == 0) {
            this.view.showEmpty();
        } else {
            this.view.showLearnPlan(this.level, this.goalLevel, this.learnGoal);
        }
    }
}
