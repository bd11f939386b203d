/*
 * Holds one avatar frame item, read from JSON by Gson and writable with Java serialization. Each
 * private field carries a SerializedName with its JSON key, so listPic, vipPrice and showStatus
 * are filled from list_pic, vip_price and show_status. The getters and setters only read and
 * assign.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * describe：头像框
 */

public class VipAvatarFrameEntity implements IKeep, Serializable {
    /**
     * Static, so Java serialization skips it and only the instance fields are written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A Java field can be renamed without breaking parsing as long as this annotation keeps the
     * JSON key.
     */
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "pic")
    private String pic;
    @SerializedName(value = "list_pic")
    private String listPic;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "tag")
    private String tag;
    @SerializedName(value = "description")
    private String description;
    /**
     * price and vip_price parse as ints, so a decimal value in the JSON cannot fill them.
     */
    @SerializedName(value = "price")
    private int price;
    @SerializedName(value = "vip_price")
    private int vipPrice;
    @SerializedName(value = "show_status")
    private int showStatus;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getListPic() {
        return listPic;
    }

    public String getPic() {
        return pic;
    }

    public int getPrice() {
        return price;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * String codes "0" to "2". showStatus is an int, and nothing in this class compares the two.
     */
    public static final String TYPE_DEFAULT = "0";
    public static final String TYPE_VIP = "1";
    public static final String TYPE_SVIP = "2";
}
