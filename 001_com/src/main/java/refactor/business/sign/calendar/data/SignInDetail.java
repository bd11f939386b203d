/*
 * Data bean for a sign-in detail response: a total day count and continuous-day values, week
 * records for the current, second and start months, a per-month list, medals, and the server's
 * current time. Fields are public and are written by whatever fills the bean. MedalBean.isGet is
 * the only logic, turning the string flag is_get into a boolean.
 */
package refactor.business.sign.calendar.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.base.FZBean;

public class SignInDetail implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String total_day;
    public String activity_finish_date;
    public List<WeekRecord> now_mon;
    public List<WeekRecord> second_mon;
    public List<WeekRecord> start_mon;
    public List<MonthRecord> date_list;
    public String today_continue_day;

    public List<MedalBean> medal;
    public int continuite_day;
    public long now_time;
    
    public long getNowTime(){
        return now_time;
    }

    public static class MonthRecord implements FZBean {
        public int date;
        public List<WeekRecord> list;
    }

    public static class WeekRecord implements FZBean {
        public String day;

        public String time;
    }

    public static class MedalBean implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isGet() {
            // If PatchProxy reports the call as handled, its boxed Boolean is returned instead of
            // checking is_get.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45456, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            } else {
                // True only for the exact string "1"; null, "0" or any other value gives false,
                // and calling equals on the literal keeps a null is_get from throwing.
                return "1".equals(this.is_get);
            }
        }

        public String id;
        public String title;//奖章名
        public String pic;//以色的图片
        public String black_pic;//黑色的图片，未获得时显示
        public String share_url;
        public String is_get;//1:已经获得
        /**
         * Starts as "0" rather than null, so it stays "0" when the source supplies no day.
         */
        public String day = "0";
    }
}
