/*
 * Word test summary: time used, average score, the word list, and counts kept as strings.
 */
package refactor.business.schoolClass.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZErrorWord implements FZBean {

    public long use_time;
    public String avg_score;
    public List<String> words;
    public String word_total;
    public String error_words;
    public String word_right_num;       // 分子
}
