/*
 * Report summary for a task: averages and finish count as strings, plus lists of words, each with
 * a count and percentage, and of sentences given only as text.
 */
package refactor.business.schoolClass.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 心得报告
 */
public class FZTaskReportDetail implements FZBean {

    public String avg_use_time;
    public String avg_score;
    public String avg_error_words;
    public String finish_num;
    public List<WordsBean> words;
    public List<SentencesBean> sentences;
    public int task_id;

    public static class WordsBean implements FZBean {
        public String text;
        public String num;
        public String percent;
    }

    public static class SentencesBean implements FZBean {
        public String text;
    }
}
