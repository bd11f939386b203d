/*
 * Mock exam price data: description, full amount, VIP price and valid days.
 */
package refactor.business.pay;

import refactor.common.base.FZBean;

public class FZMockExamPayDetail implements FZBean{
    public String id;
    public String desc;
    public float amount;
    public float discount;
    public int days;
}
