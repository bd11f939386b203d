/*
 * Holds the user's current plan for the home screen, built from HomePlanEntity.MyPlanEntity by
 * fromEntity. The string learnButtonType drives most of the screen logic: getButtonText maps it to
 * the bottom button label, and isContinuable, isReviewPhase and isIntensivePractice classify it.
 * hasPendingReview compares today's reviewed count against today's review total.
 */
package com.fz.module.customlearn.learnhome;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.data.entity.HomePlanEntity;

public class LearnHomePlanData {
    private String banner;
    private String title;
    private int purposePlanTotal;
    private int learnNum;
    private int learnTimeDay;
    private int timePlanType;
    private String routeId;
    private LearnStage stage;
    private String introduce;
    /**
     * The "" default is overwritten by the constructor, so the stored value is whatever the entity
     * supplied.
     */
    private String learnButtonType = "";
    private int todayNewWordsNum;
    private int todayReviewWordsNum;
    private int purposePlanDay;
    private int todayReviewWordsTotal;

    public LearnHomePlanData(String banner, String title, LearnStage stage, String id, String routeId, int purposePlanTotal,
                             int learnNum, int learnNumDay, int learnTimeDay, int timePlanType, boolean isStudyOver, String introduce, int todayNewWordsNum, int todayReviewWordsNum, int purposePlanDay, int todayReviewWordsTotal, String learnButtonType) {
        this.banner = banner;
        this.title = title;
        this.purposePlanTotal = purposePlanTotal;
        this.learnNum = learnNum;
        this.learnTimeDay = learnTimeDay;
        this.timePlanType = timePlanType;
        this.routeId = routeId;
        this.stage = stage;
        this.introduce = introduce;
        this.todayNewWordsNum = todayNewWordsNum;
        this.todayReviewWordsNum = todayReviewWordsNum;
        this.purposePlanDay = purposePlanDay;
        this.todayReviewWordsTotal = todayReviewWordsTotal;
        this.learnButtonType = learnButtonType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getLearnTimeDay() {
        return learnTimeDay;
    }

    public int getTimePlanType() {
        return timePlanType;
    }

    public LearnStage getStage() {
        return stage;
    }

    public String getLearnButtonType() {
        return learnButtonType;
    }

    public int getTodayNewWordsNum() {
        return todayNewWordsNum;
    }

    public String getBanner() {
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public int getPurposePlanDay() {
        return purposePlanDay;
    }

    public int getTodayReviewWordsNum() {
        return todayReviewWordsNum;
    }

    public int getTodayReviewWordsTotal() {
        return todayReviewWordsTotal;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getPurposePlanTotal() {
        return purposePlanTotal;
    }

    public int getLearnNum() {
        return learnNum;
    }

//    渲染底部按钮文案
    public String getButtonText() {
        // An empty type gets the same label as type "1", and so does any value not in the cases
        // below.
        if(FZUtils.isEmpty(getLearnButtonType())){
            return "开始学习";
        }

        switch (getLearnButtonType()) {
            case "1":
                return "开始学习";
            case "2":
                return "继续学习";
            case "3":
                return "再学一组";
            case "4":
                return "强化复习";
            case "5":
                return "强化练习";
            case "6":
                return "今日学习计划已完成";
            case "7":
                return "学习路线完成(全部已掌握)";
            default:
                return "开始学习";
        }
    }


    /**
     * False only for types "6" and "7"; every other value, including an empty one, counts as
     * continuable.
     */
    public boolean isContinuable() {
        return !"6".equals(getLearnButtonType()) && !"7".equals(getLearnButtonType());
    }


//    复习模式
    public boolean isReviewPhase() {
        // True for types "4" and "5" only.
        return !FZUtils.isEmpty(getLearnButtonType()) && ("4".equals(getLearnButtonType()) || "5".equals(getLearnButtonType()));
    }

    public boolean isIntensivePractice() {
        // True for type "3" only.
        return !FZUtils.isEmpty(getLearnButtonType()) && "3".equals(getLearnButtonType());
    }

    public boolean hasPendingReview() {
        // Strictly less, so for example 3 of 10 gives true while 10 of 10, or a count above the
        // total, gives false.
        return getTodayReviewWordsNum() < getTodayReviewWordsTotal();
    }



    public static LearnHomePlanData fromEntity(HomePlanEntity.MyPlanEntity resp) {
        // school_age is 1-based: 1 selects the first LearnStage constant, and a value outside 1 to
        // values().length throws ArrayIndexOutOfBoundsException. studyOver is turned into a
        // boolean by comparing it with 1.
        return new LearnHomePlanData(resp.banner, resp.title, LearnStage.values()[resp.school_age - 1],
                resp.id, resp.route_id, resp.purpose_plan_total, resp.learnNum, resp.learn_num_day, resp.learn_time_day,resp.time_plan_type, resp.studyOver == 1, resp.introduce,
                resp.today_new_words_num, resp.today_review_words_num, resp.purpose_plan_day, resp.today_review_words_total, resp.learn_button_type);
    }

}
