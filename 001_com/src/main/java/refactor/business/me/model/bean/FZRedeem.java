/*
 * One redeem record: a code and serial id, display text and picture, a type and target, start, end
 * and exchange times as longs, and days kept as a string.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZRedeem implements FZBean{

    public long start_time;
    public String code;
    public String days;
    public long exchange_time;
    public String description;
    public String title;
    public String pic;
    public String type;
    public String target;
    public long end_time;
    public String sn_id;
}
