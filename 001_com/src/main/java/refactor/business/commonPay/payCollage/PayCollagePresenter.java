/*
 * Runs payment for a group-buy purchase whose details come entirely from the launching screen
 * rather than from the server. requestPayDetail emits a bare response with status 1. toPayDetail
 * ignores that response and builds the PayDetail from the stored title, description, days and
 * amount. createPayOrder asks CommonPayModel for an initiated order carrying the initiate id and
 * level id. After payment, trackPayResult reports the outcome with group-buy fields, and getIntent
 * carries the order's return URL.
 */
package refactor.business.commonPay.payCollage;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class PayCollagePresenter extends BasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed price taken from the launch extras. getPayAmount reports it, toPayDetail puts it
     * into the built detail, and trackPayResult sends it as cluster_price.
     */
    private float amount;
    private String clusterNumber;
    private String clusterTime;
    private String clusterType;
    private String days;
    private String desc;
    private String initiateId;
    private String levelId;
    private String levelName;
    private String title;

    PayCollagePresenter(BasePayContract.View view, CommonPayModel model, String pid, Activity activity, String title, String days, float amount, String initiateId, String clusterNumber, String clusterType, String clusterTime, String desc, String levelId, String levelName, String type) {
        // Only pid is handed to the base presenter. The values stored below are kept here because
        // the detail, the order and the tracking are all built from them locally.
        super(view, model, pid);
        this.title = title;
        this.days = days;
        this.amount = amount;
        this.initiateId = initiateId;
        this.clusterNumber = clusterNumber;
        this.clusterType = clusterType;
        this.clusterTime = clusterTime;
        this.desc = desc;
        this.levelId = levelId;
        this.levelName = levelName;
    }

    @Override
    public void onOrderError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 29321, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onOrderError(msg);
    }

    @Override
    public Observable<FZResponse> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29322, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Carries no data, because toPayDetail does not read the object it is given.
        FZResponse response = new FZResponse();
        response.status = 1;
        return Observable.just(response);
    }

    @Override
    public float getPayAmount() {
        return this.amount;
    }

    @Override
    public PayDetail toPayDetail(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 29320, new Class[]{Object.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // The level name, when present, is prefixed to the description
        String realDesc = this.levelName == null || this.levelName.isEmpty() ? this.desc : this.levelName + "," + this.desc;
        // Example: levelName "A" and desc "B" give "A,B". A null or empty levelName leaves desc
        // unchanged. A null desc with levelName "A" yields "A,null" through string concatenation.
        PayDetail.Builder builder = new PayDetail.Builder(this.courseId);
        return builder.setTitle(this.title).setDesc(realDesc).setDays(this.days).setAmount(this.amount).build();
    }

    @Override
    public void trackPayResult(String msg, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{msg, new Byte(isSuccess ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29324, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every value goes through putTrackParam into trackParams, and the map is then sent as one
        // event. Any exception along the way, such as from a null payWayItem or user, drops the
        // whole event.
        try {
            putTrackParam("is_success", isSuccess);
            // Prefixing the empty string turns a null msg into the text "null" rather than a null
            // value.
            putTrackParam("cause_of_failure", "" + msg);
            putTrackParam("payment_method", this.payWayItem.getPayWayName());
            // Sent as the text true or false, depending on whether the user's is_vip value is
            // above zero.
            putTrackParam("is_vip", "" + (FZLoginManager.getInstance().getUser().is_vip > 0));
            putTrackParam("types_of_sale", "拼团");
            putTrackParam("cluster_type", this.clusterType);
            putTrackParam("cluster_price", this.amount);
            putTrackParam("cluster_number", this.clusterNumber);
            putTrackParam("cluster_time", this.clusterTime);
            FZSensorsTrack.trackEventFromMap(getTrackEventName(), this.trackParams);
        } catch (Exception e) {
            // Tracking failures are ignored
        }
    }

    @Override
    public Intent getIntent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29323, new Class[0], Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent();
        // Only the url extra is set, taken from the return_url of the order that getVipPayOrder
        // returns, so this is meaningful only once an order exists.
        intent.putExtra("url", getVipPayOrder().return_url);
        return intent;
    }

    @Override
    public String getCourseClassify() {
        return "";
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payWayType, float currentAmount, String openId, String errorCallBackUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(payWayType), new Float(currentAmount), openId, errorCallBackUrl}, this, changeQuickRedirect, false, 29325, new Class[]{Integer.TYPE, Float.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Unlike the FM order, no coupon is ever applied here: the coupon argument is always
        // empty. The title, courseId and levelId are sent together with the initiate id.
        return this.model.createInitiatedOrder(currentAmount, this.initiateId, payWayType, this.title, "", openId, errorCallBackUrl, this.courseId, this.levelId);
    }
}
