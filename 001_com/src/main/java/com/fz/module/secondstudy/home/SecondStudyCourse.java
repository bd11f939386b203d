/*
 * Holds one course's fields as parsed data and answers two questions from its private flags:
 * whether second_learn marks it for second study, and which scoring core type its is_score value
 * maps to.
 */
package com.fz.module.secondstudy.home;

import com.fz.module.secondstudy.data.IKeep;

public class SecondStudyCourse implements IKeep{

    public int index;
    public String id;
    public String category;
    public String title;
    public String nature;
    public String pic;
    public String sub_title;
    public int views;
    public String video;
    public String video_srt;
    public String subtitle_en;
    private int second_learn;
    public String bg_pic;
    public String coure_url;
    public String dif_level;
    public String audio;

    private int is_score;

    public String videoLocal;

    /**
     * True only when second_learn is exactly 1; 0 or any other value gives false.
     */
    public boolean isSecondStudy() {
        return second_learn == 1;
    }

    private static final int SCORE_NO = 0;//不支持评分
    private static final int SCORE_NORMAL = 1;
    private static final int SCORE_SPECIAL = 2;
    private static final int SCORE_PARAGRAPH = 3;//整段跟读
    private static final int SCORE_PARAGRAPH_SPECIAL = 4;

    // Core type 2 for paragraph scoring, 1 otherwise.
    public int getCoreType() {
        // Worked values: is_score 3 or 4 gives 2; 0, 1, 2 or an unlisted value such as 7 gives 1.
        if (is_score == SCORE_PARAGRAPH || is_score == SCORE_PARAGRAPH_SPECIAL) {
            return 2;
        } else {
            return 1;
        }
    }

}
