/*
 * Holds one birthday gift item in public fields: the coupon fields of SingleVipCoupon plus pic,
 * type and targetId.
 */
package refactor.business.main.dialog.vipbirthgift.model;

import com.fz.module.lightlesson.data.IKeep;

/**
 * Desc 生日礼物
 */

public class BirthdayGiftEntity implements IKeep{
    public String title;
    public String description;
    public String pic;
    public String tag;
    public float amount;
    public int rate_type;
    public String type;
    public String targetId;
}
