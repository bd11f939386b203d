/*
 * Parses learning data: word totals with a mastered count, plus a history list of recent course
 * shows.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.util.List;

public class LearningEntity implements IKeep{

    public WordEntity word;
    public List<HistoryEntity> history;

    /**
     * total and grasps are ints, so the mastered share is grasps divided by total.
     */
    public static class WordEntity implements IKeep {
        public int total;
        public int grasps;
    }

    public static class HistoryEntity implements IKeep {
        public String course_show_id;
        public String pic;
        public String type;
        public String title;
    }


}
