/*
 * Result data for a group task as a student sees it: scores, teacher comment, completion, and the
 * words previously gotten wrong. Each entry in not_mastered_words_list keeps its raw grade_result
 * string and parses it into a GradeResult only on demand, caching the parsed object on the entry.
 */
package refactor.business.schoolClass.model.bean;

import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 大作业Bean
 */

public class FZStudentTaskDetailBean implements FZBean {

    public String score;             //" => "平均得分",
    public String mastered_words;     //" => "已掌握单词",
    public String mastered_sentences; //" => "已掌握句子",
    public String comment;           //" => "老师评语",
    public String star_uid;          //" => "投票人uid",
    public String top;              //" => "我的排名",
    public String grade;//" => "年级(用于二维码中间的年级显示)",

    public int evalue_type;//" => "评语类型 1-文字 4-语音",
    public String comment_type;//" => "评语类型 1文字 4语音"
    public String comment_duration;//" => "语音评语时长"

    public String is_complete;//" => "是否完成作业",0否 1是
    public List<String> avatar_list;//" => "同学ID头像"
    public String word_right_num;

    public String word_total;
    public String avg_score;

    public List<String> not_mastered_words;//" => "之前错单词"

    public List<NotMasteredWordsListBean> not_mastered_words_list;//" => "之前错单词列表"

    public static class NotMasteredWordsListBean implements FZBean {
        public int show_id;// => "个人作业ID（跳详情页用）",
        public int start;// => "开始时间",单位毫秒
        public int end;// => "结束时间",单位毫秒
        public String word;//" => "单词",
        public String audio_key;//" => "语音地址",
        public String grade_result;//" => "评测结果",
        public YoudaoTransBean youdao_trans;  //"单词来源"

        /**
         * Parse cache filled by getGradeResultBean; null until the first call that finds data.
         */
        public GradeResult gradeResultBean;


        /**
         * Returns null while grade_result is null or empty per FZUtils.isNullOrEmpty. The first
         * call with data parses through the passed engine and caches the result; later calls
         * return that cached object without reparsing, even if a different engine is passed or
         * grade_result has changed.
         */
        public GradeResult getGradeResultBean(GradeEngine engine) {
            if (FZUtils.isNullOrEmpty(grade_result)) {
                return null;
            }
            if (gradeResultBean == null) {
                gradeResultBean = engine.parserResult(grade_result);
            }
            return gradeResultBean;
        }

        public static class YoudaoTransBean implements FZBean {
            public String word;
            public String meaning;
            public String usphonetic;   // 英音音标
        }
    }
}
