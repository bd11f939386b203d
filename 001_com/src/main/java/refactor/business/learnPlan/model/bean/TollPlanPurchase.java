/*
 * Purchase summary for a paid plan: int start and end times, a title and a picture.
 */
package refactor.business.learnPlan.model.bean;

import refactor.common.base.FZBean;

public class TollPlanPurchase implements FZBean {
    public int start_time;
    public int end_time;
    public String title;
    public String pic;
}
