/*
 * A holder class whose package-private interfaces reuse the dub test contract, adding only a
 * presenter call that builds the formal test result.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.formalTest;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;

public class FormalTestContract {
    interface Presenter extends DubTestContract.Presenter {
        DubTestResult buildResult();
    }
    interface View extends DubTestContract.View {

    }
}
