/*
 * Holds the coupon data for a pay page: a list of coupons and a VIP package offer, as public
 * fields on an IKeep type. LightLessonPayPresenter passes coupon to createUnselectedTicket and
 * vipPackage to createVipDiscount when it builds the pay detail.
 */
package refactor.business.payDetail.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class CouponEntity implements IKeep {

    public List<Coupon> coupon;
    public VipPackageEntity vipPackage;

    public static class VipPackageEntity implements IKeep {
        public String amount;
        public String id; // vip 包的id
        public String title; // vip包名字
        public float discount; // 打的折
        public int choose;// 0.未选择，1.选择
        public String desc;

        /**
         * True only when choose is exactly 1, so 0 and any other value read as not chosen.
         */
        public boolean isChoose() {
            return choose == 1;
        }
    }

    /**
     * One coupon entry; type holds one of the TYPE_ constants below.
     */
    public static class Coupon implements IKeep {
        public static final int TYPE_ALL = 0; // 通用
        public static final int TYPE_VIP = 1; // VIP
        public static final int TYPE_FM = 2; // FM
        public static final int TYPE_TV = 3; // 视频
        public static final int TYPE_ALBUM = 4; // 专辑
        public static final int TYPE_TRAINING_CAMP = 5; // 训练营
        public static final int TYPE_MAIN_COURSE = 6; // 主课
        public static final int TYPE_ABC_TIME = 7; // abc时光机
        public static final int TYPE_LIVE_COURSE = 8; //直播课
        public static final int TYPE_S_VIP = 9; // S会员
        public static final int TYPE_VIP_TO_SVIP = 10; // VIP to S会员
        public static final int TYPE_COMMON = 11; // 通用
        /**
         * LightLessonPayPresenter asks for coupons with this value, 13, when it loads the
         * light-lesson pay page.
         */
        public static final int TYPE_LIGHT_LESSON = 13; // 轻课

        public String user_coupon_id;
        public int type;
        public String title;
        public String tyid;
        public String description;
        public long start_time;
        public long end_time;
        public int usevip_type;
        public int rate_type;
        public String tag;
        public float amount;
        public String coupon_id;
        public float enough_amount; // 满多少可用
    }
}
