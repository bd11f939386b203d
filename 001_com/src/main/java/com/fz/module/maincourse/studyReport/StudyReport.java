/*
 * Data model for a study report. It carries overall training counters; word, sentence and phonetic
 * sections, each with learned, grasped and total counts plus a list of Improves entries; and share
 * details. Fields keep snake_case names, while most getters use camel case. share_info has the
 * only setter on the report.
 */
package com.fz.module.maincourse.studyReport;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * The three section classes have the same shape but are separate types, so code reading them has
 * to handle each one.
 */
public class StudyReport implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    //训练天数
    private int train_days;

    //完成课程数
    private int finished_nums;
    //学习课程数
    private int lessons_nums;
    //训练总时长
    private int train_total_time;

    //分析报告分享相关
    private ShareInfo share_info;

    /**
     * No shown code assigns these section fields, and the getters return them as they are, so
     * readers must allow for null.
     */
    private Words words;
    private Sentences sentences;
    private PhoneticSymbol phonetic_symbol;

    /**
     * Getter names differ from the field names, for example getFinishedNum returns finished_nums
     * and getLessonsNum returns lessons_nums.
     */
    public int getFinishedNum() {
        return finished_nums;
    }

    public int getLessonsNum() {
        return lessons_nums;
    }

    public PhoneticSymbol getPhonetic_symbol() {
        return phonetic_symbol;
    }

    public Sentences getSentences() {
        return sentences;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public int getTrainDays() {
        return train_days;
    }

    public int getTrainTotalTime() {
        return train_total_time;
    }

    public Words getWords() {
        return words;
    }

    /**
     * The only setter on the report, so share details can be replaced while every count stays
     * read-only through this class.
     */
    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    /**
     * Phonetic symbol section; getImproves returns the field named list.
     */
    public static class PhoneticSymbol implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        //学习音标
        private int learned_nums;
        //掌握音标
        private int grasped_nums;
        //总音标数
        private int nums;
        /**
         * The list is returned by reference from getImproves, not copied, so changes made by a
         * caller are seen by every other reader.
         */
        private java.util.List<Improves> list;

        public int getGraspedNum() {
            return grasped_nums;
        }

        public List<Improves> getImproves() {
            return list;
        }

        public int getLearnedNum() {
            return learned_nums;
        }

        public int getNum() {
            return nums;
        }
    }

    /**
     * Same layout as PhoneticSymbol, for sentence patterns.
     */
    public static class Sentences implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        //学习句型
        private int learned_nums;
        //掌握句型
        private int grasped_nums;
        //总句型数
        private int nums;
        private java.util.List<Improves> list;

        public int getGraspedNum() {
            return grasped_nums;
        }

        public List<Improves> getImproves() {
            return list;
        }

        public int getLearnedNum() {
            return learned_nums;
        }

        public int getNum() {
            return nums;
        }
    }

    /**
     * Same layout again, for words.
     */
    public static class Words implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        //学习单词
        private int learned_nums;
        //掌握单词
        private int grasped_nums;
        //总单词数
        private int nums;
        private java.util.List<Improves> list;

        public int getGraspedNum() {
            return grasped_nums;
        }

        public List<Improves> getImproves() {
            return list;
        }

        public int getLearnedNum() {
            return learned_nums;
        }

        public int getNum() {
            return nums;
        }
    }

    /**
     * One entry in a section's list. Every field is a String, so numeric use needs parsing by the
     * caller.
     */
    public static class Improves implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String audio;
        private String content;
        private String translate;
        private String exercise_type;
        /**
         * Score kept as text; parse it before any numeric comparison.
         */
        private String grasp_score;
        private String grasp_type;
        private String content_analysis;

        public String getAudio() {
            return audio;
        }

        public String getContent() {
            return content;
        }

        public String getContentAnalysis() {
            return content_analysis;
        }

        public String getExerciseType() {
            return exercise_type;
        }

        public String getGraspScore() {
            return grasp_score;
        }

        public String getGraspType() {
            return grasp_type;
        }

        public String getId() {
            return id;
        }

        public String getTranslate() {
            return translate;
        }
    }


    /**
     * Share details for the report: four String values, each with a getter and setter named after
     * its snake_case field.
     */
    public static class ShareInfo implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String share_url;
        private String share_title;
        private String share_pic;
        private String share_description;



        public String getShare_description() {
            return share_description;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_description(String share_description) {
            this.share_description = share_description;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
