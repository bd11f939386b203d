/*
 * Extends a purchased main course with price and SVIP fields; a plan counts as added when
 * is_planed is "1", and adding is allowed when bought, or when is_svip is "1" and the user is
 * SVIP.
 */
package refactor.business.plan.data;

import com.fz.module.common.data.IKeep;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourse;

import refactor.common.login.FZLoginManager;

public class PlanPurchasedMainCourse extends PurchasedMainCourse implements IKeep {
    public String is_svip;
    public String vip_price;
    public String price;

    @Override
    public boolean hasAddPlan() {
        return "1".equals(is_planed);
    }

    public boolean isCanAddPlan() {
        return isAlreadyBought() || ("1".equals(is_svip) && FZLoginManager.getInstance().getUser().isSVip());
    }
}
