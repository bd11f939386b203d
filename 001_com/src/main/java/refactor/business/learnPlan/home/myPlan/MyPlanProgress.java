/*
 * Holds today's finished and goal counts for the progress row.
 */
package refactor.business.learnPlan.home.myPlan;

public class MyPlanProgress {

    public int finishCount;
    public int goalCount;
}
