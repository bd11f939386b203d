/*
 * Holds one payment order record as Gson maps it from JSON, and each instance field is tied to its
 * snake_case key through @SerializedName. Callers read and write it only through plain getters and
 * setters. No method checks or converts values, so a key absent from the JSON leaves an int field
 * at 0 and a String field at null. A caller therefore cannot tell an absent number from a real 0.
 */
package refactor.business.pay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class PayOrderInfoEntity implements FZBean {
    /**
     * No method in this class passes this Robust hook to PatchProxy, so patches cannot redirect
     * these accessors; being static, it is also skipped by Gson during parsing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsing follows the annotation, not the Java name, so a field can be renamed freely, but
     * changing the annotation string stops existing payloads from filling that field.
     */
    @SerializedName("sylanix_level")
    private int sylanixLevel;
    /**
     * Amount is kept as text, so callers must parse it before any arithmetic; Gson also accepts a
     * JSON number here and stores its textual form.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("app_type")
    private String appType;
    @SerializedName("confirm_income_time")
    private int confirmIncomeTime;
    @SerializedName("coupon_id")
    private int couponId;
    @SerializedName("coupon_type")
    private int couponType;
    /**
     * The time values are ints, so a JSON number beyond the int range makes Gson fail the whole
     * parse rather than truncate the value.
     */
    @SerializedName("create_time")
    private int createTime;
    /**
     * Unlike the numeric time fields, days is kept as text.
     */
    @SerializedName("days")
    private String days;
    @SerializedName("from_app")
    private int fromApp;
    @SerializedName("gateway")
    private String gateway;
    @SerializedName("id")
    private int id;
    @SerializedName("inter_rate")
    private int interRate;
    @SerializedName("ios_product_id")
    private String iosProductId;
    /**
     * Stored as an int rather than a boolean, so the JSON must carry a number here; a true or
     * false literal makes the parse fail.
     */
    @SerializedName("is_sandbox")
    private int isSandbox;
    @SerializedName("object_id")
    private String objectId;
    @SerializedName("object_type")
    private String objectType;
    /**
     * The order_id and id fields are separate ints, and nothing here links them or checks one
     * against the other.
     */
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("start_time")
    private int startTime;
    @SerializedName("state")
    private int state;
    @SerializedName("to_remark")
    private String toRemark;
    /**
     * to_uid is an int while uid is a String, so comparing the two user ids needs an explicit
     * conversion.
     */
    @SerializedName("to_uid")
    private int toUid;
    @SerializedName("trade_id")
    private String tradeId;
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;

    public int getSylanixLevel() {
        return sylanixLevel;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppType() {
        return appType;
    }

    public int getConfirmIncomeTime() {
        return confirmIncomeTime;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public int getFromApp() {
        return fromApp;
    }

    public String getGateway() {
        return gateway;
    }

    public int getId() {
        return id;
    }

    public int getInterRate() {
        return interRate;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public int getIsSandbox() {
        return isSandbox;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getToRemark() {
        return toRemark;
    }

    public int getToUid() {
        return toUid;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setSylanixLevel(int sylanixLevel) {
        this.sylanixLevel = sylanixLevel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setConfirmIncomeTime(int confirmIncomeTime) {
        this.confirmIncomeTime = confirmIncomeTime;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFromApp(int fromApp) {
        this.fromApp = fromApp;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterRate(int interRate) {
        this.interRate = interRate;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public void setIsSandbox(int isSandbox) {
        this.isSandbox = isSandbox;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToRemark(String toRemark) {
        this.toRemark = toRemark;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
