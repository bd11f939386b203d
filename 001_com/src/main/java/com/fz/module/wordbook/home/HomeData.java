/*
 * Holds an immutable snapshot of a user's word-learning plan for the home screen, built from
 * PlanInfoEntity by fromEntity. fromEntity derives planDone from the daily new-word and review
 * counts, turns study seconds into whole minutes, and builds the exercise-type list by checking
 * each offered type against the user's comma-separated selection. The getters return the stored
 * values. getStatusText, getRemainingCount, isAllLearned and isTodayLearnComplete combine those
 * counts into display results.
 */
package com.fz.module.wordbook.home;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.entity.WordTestSettingEntity;
import com.fz.module.wordbook.test.WordTestType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomeData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String image;
    private final String title;
    private final int dayNum;
    // 剩余天数
    private final int surplusDays;
    // 学习总数
    private final int learnNum;
    // 词库总数量
    private final int totalWordsNum;
    /**
     * New words learned today, compared against dayPlanNum to decide whether today's new-word
     * quota is met.
     */
    private final int learnNewNum;
    // 每天计划的单词数量
    private final int dayPlanNum;
    /**
     * Reviews done versus reviews due today; fromEntity needs learnReviewNum >= totalReviewNum, as
     * well as the new-word quota, before it sets planDone.
     */
    private final int learnReviewNum;
    private final int totalReviewNum;
    private final int allHasGrasp;
    // 累计学习时间(分钟)
    private final int studyMinutes;
    private final int studyDays;
    /**
     * Stored as passed in and never recomputed from the counts.
     */
    private final boolean planDone;
    private final boolean finished;
    private final int groupNum;
    private final String shareEn;
    private final String shareCn;
    private final String sharePic;
    private final List<WordTestType> wordTestTypes;
    private final int notLearnNum;

    /**
     * The exercise-type list is kept by reference, so changes a caller makes to it later show
     * through getWordTestTypes.
     */
    public HomeData(String image, String title, int dayNum, int surplusDays, int learnNum,
                    int totalWordsNum, int learnNewNum, int dayPlanNum, int learnReviewNum,
                    int totalReviewNum, int allHasGrasp, int studyMinutes, int studyDays,
                    boolean planDone, boolean finished, int groupNum, String shareEn,
                    String shareCn, String sharePic, int notLearnNum,
                    List<WordTestType> wordTestTypes, int allHasLearn) {
        this.wordTestTypes = wordTestTypes;
        this.image = image;
        this.title = title;
        this.dayNum = dayNum;
        this.surplusDays = surplusDays;
        this.learnNum = learnNum;
        this.totalWordsNum = totalWordsNum;
        this.learnNewNum = learnNewNum;
        this.dayPlanNum = dayPlanNum;
        this.learnReviewNum = learnReviewNum;
        this.totalReviewNum = totalReviewNum;
        this.allHasGrasp = allHasGrasp;
        this.studyMinutes = studyMinutes;
        this.studyDays = studyDays;
        this.planDone = planDone;
        this.finished = finished;
        this.groupNum = groupNum;
        this.shareEn = shareEn;
        this.shareCn = shareCn;
        this.sharePic = sharePic;
        this.notLearnNum = notLearnNum;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getStudyDays() {
        return studyDays;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public int getStudyMinutes() {
        return studyMinutes;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public int getTotalWordsNum() {
        return totalWordsNum;
    }

    public int getAllHasGrasp() {
        return allHasGrasp;
    }

    public int getLearnNewNum() {
        return learnNewNum;
    }

    public int getDayPlanNum() {
        return dayPlanNum;
    }

    public int getNotLearnNum() {
        return notLearnNum;
    }

    public int getLearnReviewNum() {
        return learnReviewNum;
    }

    public int getTotalReviewNum() {
        return totalReviewNum;
    }

    public String getShareEn() {
        return shareEn;
    }


    public String getSharePic() {
        return sharePic;
    }

    public String getShareCn() {
        return shareCn;
    }


    /**
     * finished wins over everything. Otherwise only new words are compared, so reviews are ignored
     * here: with 20 of 20 new words and 5 of 10 reviews done, the text still says today's plan is
     * complete.
     */
    public String getStatusText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17793, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        if (isFinished()) {
            return "单词全部已掌握";
        }

        if (getLearnNewNum() >= getDayPlanNum()) {
            return "今日计划已完成";
        } else {
            return "今日计划未完成";
        }
    }

    public int getSurplusDays() {
        return surplusDays;
    }

    /**
     * Adds the outstanding new words to the outstanding reviews. Surplus on one side cancels a
     * shortfall on the other and the result can go negative: plan 20, learned 25, reviews due 10,
     * done 4 gives -5 + 6 = 1.
     */
    public int getRemainingCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17791, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (getDayPlanNum() - getLearnNewNum()) + (getTotalReviewNum() - getLearnReviewNum());
    }

    public List<WordTestType> getWordTestTypes() {
        return wordTestTypes;
    }

    /**
     * Needs exact equality, so a learned count above the total returns false.
     */
    public boolean isAllLearned() {
        return learnNum == totalWordsNum;
    }

    public boolean isFinished() {
        return finished;
    }


    public boolean isPlanDone() {
        return planDone;
    }

    // 今日新词已学完(复习可能未完成)
    public boolean isTodayLearnComplete() {
        return learnNewNum >= dayPlanNum;
    }

    public static HomeData fromEntity(PlanInfoEntity planInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{planInfo}, null, changeQuickRedirect, true, 17792, new Class[]{PlanInfoEntity.class}, HomeData.class);
        if (proxy.isSupported) {
            return (HomeData) proxy.result;
        }
        // Both quotas must be met. For example, 20 of 20 new words with 3 of 5 reviews leaves
        // planDone false.
        boolean planDone = planInfo.learn_new_num >= planInfo.day_plan_num && planInfo.learn_review_num >= planInfo.total_review_num;
        List<WordTestType> wordTestTypes = new ArrayList<>();

        // With no offered types the list stays empty rather than null.
        if (FZUtils.isNotEmpty(planInfo.review_exercise_type)) {
            for (WordTestSettingEntity.ExerciseTypeEntity typeEntity : planInfo.review_exercise_type) {
                boolean hasChecked = false;
                if (!FZUtils.isNullOrEmpty(planInfo.user_review_exercise_type)) {
                    // The selection is split again for each offered type, and pieces are compared
                    // as exact strings, so "1, 3" does not match value 3 because of the space.
                    // With "1,3" and value 3, the loop stops at "3" with hasChecked true; with no
                    // match, the last comparison leaves it false.
                    String[] types = planInfo.user_review_exercise_type.split(",");
                    for (String type : types) {
                        hasChecked = String.valueOf(typeEntity.value).equals(type);
                        if (hasChecked) {
                            break;
                        }
                    }
                } else {
                    hasChecked = false;
                }
                // Entries keep the order of review_exercise_type, one per offered type.
                WordTestType model = new WordTestType(hasChecked, typeEntity.title, typeEntity.type, typeEntity.value);
                wordTestTypes.add(model);
            }
        }

        // study_seconds / 60 is integer division, so 150 seconds becomes 2 minutes, and finished
        // is true only when is_finish is exactly 1.
        return new HomeData(planInfo.image, planInfo.title, planInfo.day_num, planInfo.surplus_days,
                planInfo.learn_num, planInfo.total_words_num, planInfo.learn_new_num,
                planInfo.day_plan_num, planInfo.learn_review_num, planInfo.total_review_num, planInfo.all_has_grasp,
                planInfo.study_seconds / 60, planInfo.study_days, planDone, planInfo.is_finish == 1,
                planInfo.group_num, planInfo.share_en, planInfo.share_cn, planInfo.share_pic, planInfo.not_learn_num, wordTestTypes, planInfo.all_has_learn);
    }

}
