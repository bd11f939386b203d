/*
 * Contract the payment page drives: it loads data for each purchase kind, holds the pay type and
 * coupon, starts paid or free purchases, reports the balance and collects tracking parameters.
 */
package refactor.business.pay;

import java.util.Map;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZIBasePresenter;

public interface FZIPayPresenter extends FZIBasePresenter {

    void loadData();

    void payCourse(String id, float amount, int payType);

    void payFree();

    void loadPackageMode();

    void loadAlbum(String albumId);

    void setPayType(int payType);

    void setCoupon(FZCoupon coupon);

    FZCoupon getCoupon();

    void addParam(String key, Object value);

    float getBalance();

    Map<String,Object>getTrackParams();
}
