package refactor.business.learnPlan.home.myPlan;

/**
 * List row whose class maps to view type 2 in MyPlanFragment.
 */
public class MyPlanEmpty {
    // selects which empty state MyPlanEmptyVH shows (1, 2 or 3)
    public int type;

    MyPlanEmpty(int type) {
        this.type = type;
    }
}
