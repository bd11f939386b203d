package refactor.business.tvLive.myLearn;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * The user's live TV course record: days learnt, stars, minutes, rankings, interactions and read
 * answers between start_time and end_time, with the texts for sharing it.
 */
public class MyLessonInfo implements FZBean, Serializable {
    public int days;
    public int total_stars;
    public int learn_duration_min;
    public int ranking_nums;
    public int interact_nums;
    public int read_answer_nums;
    public long start_time;
    public long end_time;
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String share_url;
}
