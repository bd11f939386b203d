/*
 * Holds one coupon row for the gift dialog list. VipGiftCouponVH treats a rate_type of 2 as a
 * discount, shown as amount times ten, and any other value as a money amount.
 */
package refactor.business.main.dialog.vipbirthgift.model;

import com.fz.module.lightlesson.data.IKeep;

public class SingleVipCoupon implements IKeep{
    public String title;
    public String description;
    public String tag;
    public float amount;
    public int rate_type;
    public SingleVipCoupon(String title, String description, String tag, float amount, int rate_type) {
        this.title = title;
        this.description = description;
        this.tag = tag;
        this.amount = amount;
        this.rate_type = rate_type;
    }
}
