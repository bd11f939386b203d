/*
 * Light-lesson purchase detail loaded by lightBuyDetailSingle. The presenter overwrites price and
 * vip_price with promotion_price when that is nonzero, and the fragment reads type,
 * routine_mini_id, routine_path and address_url in showPayPage.
 */
package refactor.business.payDetail.lightLesson;

import refactor.common.base.FZBean;

public class LightLessonPayEntity implements FZBean {
    public String id;
    public String title;
    public float price; // 价格
    public float vip_price; // vip价格
    public String type;   //1.小程序
    public int unit_num;  //课时数量
    public int is_see;  //是否免费试看 0.收费，1.免费
    public float promotion_price; //活动价格
        public String routine_mini_id;  //type是小程序时的小程序ID
        public String routine_path; //type是小程序时的小程序路径
        public String address_url; //web页面地址
    public String course_buy_days_desc ;

    public boolean isTrySee() {
        return is_see == 1;
    }

}
