/*
 * Field holder for one payable item, shown by CommonPayFragment.showDetail, where a discount of 0
 * means there is no member price.
 */
package refactor.business.commonPay;

import refactor.common.base.FZBean;

public class CommonPayDetail implements FZBean {

    public String title;
    public String desc;
    public String days;
    public float amount;
    public String instruction;
    public String id;
    public float discount;
}
