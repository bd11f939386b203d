/*
 * Gson-mapped holder for a pop-up tip: whether a coupon shows, the image address and the click
 * link, with the coupon flag kept as the raw string and read as a boolean.
 */
package com.fz.module.lightlesson.learnResult.data;

import com.fz.module.lightlesson.data.IKeep;
import com.google.gson.annotations.SerializedName;

public class ShowTipEntity implements IKeep {
    @SerializedName("show_coupon")
    private String showCoupon;
    @SerializedName("pop_link")
    private String popLink;  // 点击链接地址
    @SerializedName("pop_pic")
    private String popPic; // 图片地址

    public ShowTipEntity() {
    }

    public String getPopLink() {
        return popLink;
    }

    public String getPopPic() {
        return popPic;
    }

    /**
     * Only the exact string "1" counts as true; null, "0" or any other value gives false.
     */
    public boolean isShowCoupon(){
        return "1".equals(showCoupon);
    }

    public void setPopLink(String popLink) {
        this.popLink = popLink;
    }

    public void setPopPic(String popPic) {
        this.popPic = popPic;
    }
}
