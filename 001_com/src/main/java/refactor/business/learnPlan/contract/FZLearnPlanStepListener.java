/*
 * Callback methods that a learn-plan step screen calls: step finished, dialog request, page change
 * and dismissal.
 */
package refactor.business.learnPlan.contract;

public interface FZLearnPlanStepListener {

    void onStepFinished(int type);

    void showDialog(String title, String content);

    void onPageSelected(int position);

    void onDismiss();
}
