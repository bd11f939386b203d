/*
 * Display model for one learning plan, holding its title, texts, time plans and a count, and
 * turning the type code into a mastery sentence and a daily-goal label.
 */
package com.fz.module.customlearn.learnplan;

import android.annotation.SuppressLint;

import com.fz.lib.utils.FZUtils;

import java.util.List;

public class LearnPlanData {

    private String title;
    private String subtitle;
    private String summary;
    private List<LearnTimePlan> timePlans;
    private int count;

    private String type;//1 单词课 2 语法课 3 口语课

    public LearnPlanData(String id, String title, String subtitle, String summary, List<LearnTimePlan> timePlans, int count, String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.timePlans = timePlans;
        this.count = count;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<LearnTimePlan> getTimePlans() {
        return timePlans;
    }

    public int getCount() {
        return count;
    }

    @SuppressLint("DefaultLocale")
    public String getMasteryText() {

        // type is parsed as an integer at each check, so a non-numeric value throws
        // NumberFormatException; for example, type "2" with count 15 yields the grammar sentence
        // containing 15.
        if (!FZUtils.isNullOrEmpty(type)){
            if (Integer.parseInt(type) == 1){
                return String.format("可掌握词汇%d个", getCount());
            }else if (Integer.parseInt(type) == 2){
                return String.format("可掌握语法%d个", getCount());
            }else if (Integer.parseInt(type) == 3){
                return String.format("掌握地道口语%d个", getCount());
            }
        }
        // A null, empty or unmatched type falls back to the vocabulary sentence with 0 and ignores
        // count.
        return "可掌握词汇0个";
    }

    public String getGoalLabel() {
        if (!FZUtils.isNullOrEmpty(type)) {
            if (Integer.parseInt(type) == 1) {
                return "每日新词数量";
            } else if (Integer.parseInt(type) == 2) {
                return "每日语法掌握";
            } else if (Integer.parseInt(type) == 3) {
                return "每日口语掌握";
            }
        }
        // Any unmatched type gets the vocabulary label, the same one type 1 uses.
        return "每日新词数量";
    }
}
