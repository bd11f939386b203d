/*
 * Gson model of the package-and-coupon reply that SylaNixPayChoosePresenter loads, splits and
 * filters.
 */
package refactor.thirdParty.sylaNix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBean;

public class FZSylaNixInfo implements Serializable, FZBean {
  /**
   * The JSON key is package, a Java keyword, so it is mapped onto packages.
   */
  @SerializedName("package") public List<Package> packages;
  public List<FZCoupon> coupon;

  public class Package implements Serializable, FZBean {
    /**
     * type holds 1 for month or 2 for year; the presenter places any other value in neither list.
     */
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;
    public String id;
    public float amount;
    public float old_amount;
    public float discount;
    public String desc;
    public String days_desc;
    public int days;
    public String level_name;
    public String level_id;
    public int level_num;
    public int book_num;
    public int type;                    //1. 月 2. 年
    public String instruction;          //说明
  }
}
