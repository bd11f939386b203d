/*
 * Holds one TV course with its price, purchase, subscription and collection flags and its episode
 * list. It turns the raw integer flags into booleans for the detail screen. The overridden getters
 * feed the cover, title and view count to the base course-video type. The two separator flags are
 * kept here so a list presenter can hide the bottom line of its last item.
 */
package refactor.business.recordCourse.model.bean;

import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.base.FZISeparate;
import refactor.common.login.FZLoginManager;

// 电视精品课
public class FZTV extends FZBaseCourseVideo implements FZISeparate {

    public static final int ALL_NEED_BUY = 0;
    public static final int VIP_SVIP_FREE = 1;
    public static final int SVIP_FREE = 2;

    public int id;
    public String title;
    public String sub_title;
    public int eps;
    public int estimate_eps; // 预计多少节
    /**
     * isNeedBuy() treats any record_price above zero as a paid course.
     */
    public float record_price; // 原价
    /**
     * isVipFree() treats zero or less here as free for VIP members.
     */
    public float record_vip_price;

    public int status; // 1 on, 0 off

    public int views;

    public int is_buy; // 和videos中的is_buy冗余
    public long create_time;

    public int collect_id;// 收藏
    public int subscribe_id;// 是否订阅
    public int subscribable;// 是否可订阅

    public String share_title;
    public String share_pic;
    public String report_url;
    public String record_html_url;
    public String share_description;
    public String pic;//封面图片
    public String share_url;
    public int isforbid_comment;

    public List<FZTVVideo> videos; // 视频列表
    public FZCoupon coupon;

    /**
     * By default every item draws its bottom separator and none draws a top one, until a list
     * changes these flags.
     */
    boolean mShowBottomLine = true;
    boolean mShowTopLine = false;

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getHead() {
        return "";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public int getMiddleImg() {
        return 2131234121;
    }

    @Override
    public String getCount() {
        // Unlike the episode bean, this count is the raw number, so 12000 shows as "12000".
        return "" + views;
    }

    @Override
    public String getId() {
        return "" + id;
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    public boolean isVipFree() {
        return record_vip_price <= 0;
    }

    public boolean isCollect() {
        // Any positive collection id counts as collected, and zero or a negative id does not.
        return collect_id >= 1;
    }

    public boolean isOffline() {
        return status == 0;
    }

    @Override
    public boolean isNeedBuy() {
        return record_price > 0;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isForbiddenComment() {
        return isforbid_comment == 1;
    }

    /**
     * A free course (record_price 0) can always be commented on. For a paid course that is free
     * for VIP members, the current user's VIP state decides first.
     */
    public boolean isCanComment() {
        boolean canComment = !isNeedBuy();
        if(!canComment) {
            if (isVipFree()) {
                canComment = FZLoginManager.getInstance().getUser().isVip();
            }
        }

        // Any paid course that was not already allowed falls back to the purchase flag. For
        // example, record_price 30, record_vip_price 0, a non-VIP user and is_buy 1 gives true
        // through this second branch.
        return canComment ? canComment : isNeedBuy() && isBuy();
    }

    public boolean isSubscribable() {
        return subscribable >= 1;
    }

    public boolean isSubscribe() {
        return subscribe_id >= 1;
    }


    @Override
    public boolean isShowBottomLine() {
        return mShowBottomLine;
    }

    @Override
    public void setShowBottomLine(boolean show) {
        mShowBottomLine = show;
    }

    @Override
    public boolean isShowTopLine() {
        return mShowTopLine;
    }

    @Override
    public void setShowTopLine(boolean show) {
        mShowTopLine = show;
    }
}
