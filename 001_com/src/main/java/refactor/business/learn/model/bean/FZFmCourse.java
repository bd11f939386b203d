/*
 * Adapts a radio-course record to the FZBaseCourseVideo contract so that lists built for videos
 * can show it. Each override maps a base getter onto a raw server field, for example getCount to
 * views, getCover to pic and getShows to eps. isAudio is fixed to true, isGuessLove to false, and
 * getHead returns null.
 */
package refactor.business.learn.model.bean;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.bean.FZBaseCourseVideo;

/**
 * 电台类课程
 */
public class FZFmCourse extends FZBaseCourseVideo {

    /**
     * Hook read by PatchProxy.proxy; when a patch reports isSupported, its result is returned in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String sub_title;
    public String pic;
    public String views;
    public String lesson_num; // 章节数目
    public String total_duration;
    public String eps;
    public float audio_price;
    public float audio_vip_price;
    public long create_time;
    public int collect_id;

    @Override
    public boolean isAudio() {
        return true;
    }

    @Override
    public boolean isVip() {
        // is_vip is inherited. Only the value 1 counts as VIP, so any other value, including 2,
        // returns false.
        return is_vip == 1;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33434, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // total_duration arrives as text. Null or empty gives 0, "95" is parsed to 95, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        if(FZUtils.isNullOrEmpty(total_duration)){
            return 0;
        }else{
            return Integer.parseInt(total_duration);
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getShows() {
        return eps;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isNeedBuy() {
        // Only the regular price decides, so a course with audio_price 0 and a positive
        // audio_vip_price counts as not needing purchase.
        return audio_price > 0f;
    }

    @Override
    public String getHead() {
        return null;
    }


    @Override
    public boolean isGuessLove() {
        return false;
    }
}
