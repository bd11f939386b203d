/*
 * Models one feed entry as parsed from the feed responses and adds display helpers: a cached
 * distance text, a relative time derived from the creation timestamp, and a birthday test. It is
 * Serializable, and each helper first lets a PatchProxy patch override it.
 */
package refactor.business.main.dynamic.model.bean;

import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

import refactor.business.me.model.bean.FZUserData;
import refactor.common.base.FZBean;
import refactor.common.utils.FZDistanceUtils;
import refactor.common.utils.FZTimeUtils;

/**
 *
 * 动态列表bean
 */
public class FZDynamicBean extends FZUserData implements FZBean, Serializable {

    public final static String DYNAMIC_TALENT_TYPE = "talent";
    public final static String DYNAMIC_SHOW_TYPE = "show";
    public final static String DYNAMIC_DUB_EXPLAIN_TYPE = "audio";
    /**
     * Redirect handle given to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String uid;//用户ID
    public String nickname;//用户昵称
    public String avatar;//头像
    public String birthday;//生日yyyy-MM-dd
    public String avatar_frame;//头像框
    public String create_time;//用户名、头像、时间通用字段
    public String distance;//附近的动态列表返回，表示该用户据登录用户的距离
    public String id;//动态ID
    /**
     * This entry's own coordinates, the first point in getDistance.
     */
    public float lon;
    public float lat;
    public FZDynamicInfoBean info;//动态详情
    public String type;//动态类型
    public int is_following;//该字段在获取动态详情接口与获取用户动态列表接口需要用到 0-未关注，1-已关注
    public int is_follow;//该字段是在获取指定用户动态列表时需要用到的 0-未关注，1-已关注

    /**
     * Returns the distance text between this entry and the given point. It computes the text only
     * when the server sent no distance.
     */
    public String getDistance(double lat,double lon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(lat), new Double(lon)}, this, changeQuickRedirect, false, 36091, new Class[]{Double.TYPE, Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Once computed, the text is stored in distance, so later calls return it even when they
        // pass other coordinates.
        if (distance == null) {
            distance = FZDistanceUtils.getDistanceText(IShowDubbingApplication.getInstance().getAppContext(), this.lon, this.lat, lat, lon);
        }
        return distance;
    }

    public String getTimeString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36092, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date;
        try {
            // create_time holds seconds, and multiplying by 1000 gives milliseconds, so "60"
            // becomes 60000.
            long timestamp = Long.parseLong(create_time) * 1000;
            date = new Date(timestamp);
        } catch (Exception e) {
            date = new Date();
        }
        return DateFormatUtil.toRelativeTime(date);
    }

    public boolean isBirthday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36093, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // birthday is expected as yyyy-MM-dd, and the comparison with today is left to
        // FZTimeUtils.
        return FZTimeUtils.isDateStringToday(birthday);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36094, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZDynamicBean{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", create_time='" + create_time + '\'' +
                ", info=" + info.toString() +
                ", type='" + type + '\'' +
                ", is_following=" + is_following +
                ", is_follow=" + is_follow +
                '}';
    }
}
