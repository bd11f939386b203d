/*
 * Describes one dubbing course as a bean of public fields, mostly raw server values. The interface
 * getters hand those values out, and int flags become booleans by comparing them with 1.
 * getUpScore maps a score to a weight through the score_weight ranges, and getCourse_adver
 * converts course_adver once and then caches the result in advers.
 */
package refactor.business.dub.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZBean;
import refactor.thirdParty.b_2;

/**
 * 配音课程详情
 */
public class FZCourseDetailBean implements FZIDubbingCourse, refactor.business.loveReport.a_2.a_3, FZBean {

    /**
     * These are the values of is_score: any value other than SCORE_NO lets isCanScore return true,
     * and getUpScore uses weights only for SCORE_SPECIAL.
     */
    private static final int SCORE_NO = 0;
    private static final int SCORE_NORMAL = 1;
    private static final int SCORE_SPECIAL = 2;

    public int id;
    public String title;

    public int category_id;
    public String category;
    public int show_peoples;
    /** 专辑ID, 0: 不属于专辑 */
    public int album_id;
    public int audio_lesson_id;

    public int views;
    public String pic;
    public String sub_title;
    public int level;
    public String description;
    public float dif_level;
    /** 打分方式 0不打分 1普通打分 2有权重打分 */
    private int is_score;
    /** 是否需要购买 0 否 1 是 */
    private int is_needbuy;
    public FZCourseRedirect redirect;
    public int ishow;
    public String video;
    public String video_hls;
    /** 课程音频 */
    public String audio;
    /** 是否为专辑 */
    public int isalbum;

    public ArrayList<FZCourseEditor> editors;

    public String subtitle_en;
    public String subtitle_zh;
    public String video_srt;

    /** 专辑title */
    public String album_title;

    public int is_collect;

    public String report_url;

    public String tag;

    /** 是否VIP课程 */
    public int is_vip;

    public String create_time;

    public String update_time;

    /** 是否已买 0:否; 1:是 */
    private int album_isbuy;

    public String nature;

    public int is_strate;
    public float strate_price;
    public float strate_vip_price;
    public int if_strate_buy;

    /** 已购买*/
    public int strate_isbuy;

    public String strate_pic;

    public String strate_url;

    public String share_talk;
    public int copyright; // 课程版权标识

    public String copy; // 版权提示说明文字

    public String coure_url;
    public String feedback_url;
    public String audio_id;
    public String bookOriginalId;

    public String skip_url;

    private List<FZAdvertBean> course_adver;

    private List<FZAdvertBean> advers;

    /**
     * True only for exactly 1; setAlbumIsBuy writes back 1 or 0, so the two round-trip.
     */
    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public void setAlbumIsBuy(boolean is_buy) {
        this.album_isbuy = is_buy ? 1 : 0;
    }

    /**
     * Any value other than 1, including 0, reads as false.
     */
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    @Override
    public boolean isCanScore() {
        return is_score != SCORE_NO;
    }

    public boolean isCpyrightVideo() {
        return copyright >= 5;
    }

    /**
     * 获取分数对应的加权。
     */
    @Override
    public float getUpScore(int score) {
        // 如果不是带权重的打分，返回1
        if (score_weight == null || score_weight.isEmpty()
                || is_score != SCORE_SPECIAL) {
            return 1;
        }

        for (ScoreWeight w : score_weight) {
            if (score >= w.low && score <= w.height) {
                float weight = w.weight;
                b_2.b("score = " + score + "\nweight = " + weight);
                return weight;
            }
        }

        return 1;
    }

    /**
     * May be null or empty; getUpScore then falls back to a weight of 1.
     */
    private List<ScoreWeight> score_weight;

    // 打分段位的 bean
    public static class ScoreWeight implements Serializable {
        public int height;
        public int low;
        public float weight;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing FZCourseDetailBean.
     */
    public class FZCourseEditor implements Serializable, FZBean {
        public String title;
        public String nickname;
        public String uid;
    }

    public class FZCourseRedirect implements Serializable, FZBean {
        public String title;
        public String url;

        public int sort;

    }

    /**
     * Converts the int id to a string, so 0 becomes "0"; getObjId returns the same value.
     */
    @Override
    public String getId() {
        return id + "";
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public String getVideo() {
        return video;
    }

    @Override
    public void setVideo(String path) {
        video = path;
    }

    /**
     * The subtitle path reads and writes subtitle_en only; subtitle_zh and video_srt are left
     * alone.
     */
    @Override
    public String getSrt() {
        return subtitle_en;
    }

    @Override
    public void setSrt(String path) {
        subtitle_en = path;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public void setAudio(String path) {
        audio = path;
    }

    /**
     * Gives "0" for a course outside any album. isAlbum tests album_id, not the isalbum flag.
     */
    @Override
    public String getAlbumId() {
        return album_id + "";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isAlbum() {
        return album_id != 0;
    }

    @Override
    public String getObjId() {
        return id + "";
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getRecType() {
        return "course";
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    /**
     * Converts course_adver through b_2.a on the first call and returns that cached list
     * afterwards, even if course_adver changes later. If the conversion yields null, the next call
     * converts again.
     */
    public List<FZAdvertBean> getCourse_adver() {
        if (advers == null) {
            advers = refactor.business.advert.model.b_2.a(course_adver);
        }

        return advers;
    }
}
