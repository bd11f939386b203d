/*
 * Holds one exchange order for Gson. Each private field is bound by @SerializedName to a
 * snake_case JSON key, so renaming a Java field does not change parsing. Callers read the values
 * through getters and may overwrite most of them through setters.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ExchangeEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The annotation value, not the field name, is the JSON key Gson matches.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("avatar_frame_id")
    private String avatarFrameId;
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("num")
    private int num;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("platform")
    private int platform;
    @SerializedName("price")
    private String price;
    @SerializedName("status")
    private int status;
    @SerializedName("uid")
    private String uid;

    public int getAmount() {
        return amount;
    }

    public String getAvatarFrameId() {
        return avatarFrameId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
