/*
 * Holds one dubbing course's details as plain public fields and exposes them through
 * FZIDubbingCourse, turning int ids into strings and 0/1 int flags into booleans. Scoring depends
 * on two members together: is_score decides whether the course can be scored and whether per-range
 * weights apply, and score_weight supplies the ranges that getUpScore searches to scale a score.
 */
package refactor.business.dub.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.model.bean.FZIDubbingCourse;
import refactor.common.base.FZBean;
import refactor.thirdParty.AppLog;

public class FZCourseDetailBean implements FZIDubbingCourse, FZBean {
    /**
     * Values of is_score; only SCORE_SPECIAL turns on the weight table in getUpScore.
     */
    private static final int SCORE_NO = 0;
    private static final int SCORE_NORMAL = 1;
    private static final int SCORE_SPECIAL = 2;
    public int id;
    public int album_id;
    public int isalbum;
    public int category_id;
    public int level;
    public float dif_level;
    public String title;
    public String sub_title;
    public String pic;
    public String video;
    public String audio;
    public String nature;
    public String category;
    public String description;
    public String coure_url;
    public int is_collect;
    public int views;
    public float strate_price;
    public float strate_vip_price;
    private int is_needbuy;
    private int album_isbuy;
    private int is_score;
    public int is_vip;
    public String video_hls;
    public String video_srt;
    public int is_strate;
    public int strate_isbuy;
    public int if_strate_buy;
    public String strate_url;
    public String share_talk;
    public String create_time;
    public String update_time;
    public String copy;
    public String subtitle_zh, subtitle_en;
    public int show_peoples;
    public String audio_id;
    public String tag;
    public String feedback_url;
    public String report_url;
    public String skip_url;
    public int ishow;
    public ArrayList<FZCourseEditor> editors;
    public String strate_pic;

    /**
     * True only when album_isbuy is exactly 1; setAlbumIsBuy writes 1 or 0 back in the same form.
     */
    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public void setAlbumIsBuy(boolean is_buy) {
        album_isbuy = is_buy ? 1 : 0;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    /**
     * Any non-zero is_score, normal or special, allows scoring.
     */
    @Override
    public boolean isCanScore() {
        return is_score != 0;
    }

    /**
     * Ranges searched by getUpScore; when absent or empty, every score keeps weight 1.
     */
    private List<ScoreWeight> score_weight;

    /**
     * Returns 1 unless is_score is SCORE_SPECIAL and the table has entries; otherwise takes the
     * weight of the first range whose low and height both include score, so with ranges 0-59 at
     * 0.8 and 60-100 at 1.2 a score of 60 gets 1.2, and a score outside every range falls back to
     * 1.
     */
    @Override
    public float getUpScore(int score) {
        float weight = 1;
        if (score_weight == null || score_weight.isEmpty() || is_score != SCORE_SPECIAL)
            return weight;
        for (ScoreWeight item : score_weight) {
            if (score >= item.low && score <= item.height) {
                weight = item.weight;
                AppLog.log("score = " + score + "\nweight = " + weight);
                return weight;
            }
        }
        return weight;
    }

    /**
     * One inclusive score range with its weight; ranges are checked in list order, so on overlap
     * the earlier one wins.
     */
    public static class ScoreWeight implements Serializable {
        public int low;// 分数区间下限
        public int height;// 分数区间上限
        public float weight;// 区间内分数的权重
    }

    public class FZCourseEditor implements Serializable, FZBean {
        public String nickname;
        public String uid;
        public String title;
    }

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
    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * The subtitle accessors read and write subtitle_en, not video_srt or subtitle_zh.
     */
    @Override
    public String getSrt() {
        return subtitle_en;
    }

    @Override
    public void setSrt(String srt) {
        this.subtitle_en = srt;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public void setAudio(String audio) {
        this.audio = audio;
    }

    @Override
    public String getAlbumId() {
        return album_id + "";
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Decided by a non-zero album_id; the isalbum field is not consulted.
     */
    @Override
    public boolean isAlbum() {
        return album_id != 0;
    }

    @Override
    public String getFeedbackUrl() {
        return feedback_url;
    }
}
