/*
 * Declares what a plan entry exposes: click delegate, title, picture, subtitle, and flags.
 */
package refactor.business.plan.impl;

public interface CommonPlan {
    SchemeH5Delegate getSchemeH5Delegate();
    String getTitle();
    String getPic();
    String getSubTitle();
    boolean hasAddPlan();
    boolean showAddView();
}
