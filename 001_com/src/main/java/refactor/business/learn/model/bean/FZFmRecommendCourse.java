/*
 * A recommended radio course for display: title, picture, review and star stats, buyer and view
 * counts, and both prices.
 */
package refactor.business.learn.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 电台类的推荐课程
 */
public class FZFmRecommendCourse implements FZBean,Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title; // 名称
    public String sub_title;
    public String pic; //图
    public int sum_evaluate; //评论数
    public int avg_star; //平均星级 --5得分
    public String buy_times; // 购买人数
    public int views; //课程观看次数
    public float audio_price;
    public float audio_vip_price;

    /**
     * Free only when both prices are exactly 0, so a course free for VIPs alone (9.9 and 0) is not
     * free.
     */
    public boolean isFree() {
        return audio_price == 0f && audio_vip_price == 0f;
    }
}
