/*
 * Full detail of a radio course, with helpers that turn the server's int and string flags into
 * booleans for the page. isBuy combines the purchase flag, both prices, the is_vip tier and the
 * VIP level of the user currently held by FZLoginManager. The other helpers each test one field.
 * The constants give the is_vip tiers and the cid values.
 */
package refactor.business.learn.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;

/**
 * 电台类课程详情
 */
public class FZFmCourseDetail implements FZBean,Serializable {

    /**
     * Values of is_vip, as tested in isBuy.
     */
    public static final int ALL_NEED_BUY = 0;
    public static final int VIP_SVIP_FREE = 1; //is_vip字段 对应 vip svip 是免费的
    public static final int SVIP_FREE = 2;

    /**
     * Values of cid.
     */
    public static final int CID_FM = 1; //电台
    public static final int CID_STRATEGY = 2; //对话

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String pic;
    public float audio_price; //0表示免费
    public float audio_vip_price;
    public int eps;
    public int is_vip; //0：全部需购买，1：vip和svip免费，2：svip免费
    public int is_buy; //0 未购买 1 已购买
    public int status; // 0下架 1上架
    public String sub_title;


    public String collect_id;

    public String subscribe_id;
    public int subscribable;

    public int is_collect;
    public int is_planed;


    public User check_user;
    public User edit_user;

    public String audio_html_url;

    public String tch_id;
    public String tch_uid;
    public String tch_name;
    public String tch_avatar;
    public FZCoupon coupon;
    public String share_url;
    public String share_pic;
    public String share_title;
    public String share_description;

    public int cid;//1电台课程，2听说课

    /**
     * 章节数目
     */
    public int estimate_eps;

    public List<FZFmRecommendCourse> recommend_audio;

    public boolean isAddPlan() {
        return is_planed>0;
    }

    public boolean isBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33441, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The answer depends on whoever is logged in at call time, because isVip and isSVip are
        // called directly on this user.
        FZUser user = FZLoginManager.getInstance().getUser();

        // Tier access works as follows: is_vip 1 admits VIP or SVIP users, 2 admits SVIP only, and
        // any other value admits no one.
        boolean isVipBuy = is_vip == 1 ? user.isVip() || user.isSVip()
                                  : (is_vip == 2 ? user.isSVip()
                                  : false);

        // && binds before ||, so this reads: bought, or free for everyone, or (VIP user and VIP
        // price 0), or tier access. For example, is_buy 0, audio_price 9.9, audio_vip_price 0 and
        // a VIP user gives true through the third term.
        return is_buy == 1 || isNormalFree() || user.isVip() && isVipFree() || isVipBuy;

    }

    public boolean isCanSubscribe() {
        return subscribable == 1;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing course detail.
     */
    public class User implements FZBean,Serializable{

        public String uid;
        public String nickname;
    }

    /**
     * 表示普通用户免费听
     */
    public boolean isNormalFree() {
        // Exact float comparison; only a price of exactly 0 counts as free.
        return audio_price == 0f;
    }

    /**
     * 表示vip用户免费听
     */
    public boolean isVipFree() {
        return audio_vip_price  == 0f;
    }

    public boolean isSoldOut() {
        // A course taken off sale is treated as sold out only for users who have not bought it.
        return status == 0 && is_buy == 0;
    }

    public void setIsBuy(boolean isBuy) {
        is_buy = isBuy ? 1 : 0;
    }

    public boolean isCollected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33440, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A collect_id of "0" means not collected; null also reads as collected because it is not
        // equal to "0".
        return !"0".equals(collect_id);
    }

    public boolean isSubscribed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33439, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule as isCollected, applied to subscribe_id.
        return !"0".equals(subscribe_id);
    }

    public boolean isForbiddenComment() {
        return isforbid_comment == 1;
    }

    public boolean isShowTeacher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33442, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The teacher is shown only when tch_id is non-null, non-empty and not "0".
        return !(tch_id == null || tch_id.isEmpty() || "0".equals(tch_id));
    }

    /**
     * The value 1 forbids comments, as read by isForbiddenComment.
     */
    public int isforbid_comment;
}
