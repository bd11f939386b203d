/*
 * A wrong-answer record that extends the lesson exercise model with an error id, unit and lesson
 * titles, a knowledge-point description and a sort position. getWrongDetail builds a WrongDetail
 * summary from these fields on its first call and caches it on the record.
 */
package com.fz.module.maincourse.wrongBook;

import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.google.gson.annotations.Expose;

public class WrongBook extends LessonDetail.Exercises {

    private String error_id;

    public String getErrorId() {
        return error_id;
    }

    @Expose
    private WrongDetail wrongDetail;

    public WrongDetail getWrongDetail() {
        // The summary is built once and reused, so later changes to the title fields are not
        // reflected.
        if (wrongDetail == null) {
            String type = "";
            // Only grasp types 1, 2 and 3 get a label; any other value leaves type as the empty
            // string.
            switch (getGraspType()) {
                case 1:
                    type = "单词";
                    break;
                case 2:
                    type = "句子";
                    break;
                case 3:
                    type = "音标";
                    break;
            }
            // With unit_title "U1", lesson_title "L2" and sort 3 the title is "U1-L2-第3题"; a null
            // title field appears as the text null.
            String title = unit_title + "-" + lesson_title + "-" + "第" + sort + "题";
            wrongDetail = new WrongDetail(title, type, kp_desc, getTranslate());
        }
        return wrongDetail;
    }

    private String unit_title;

    private String lesson_title;

    private String kp_desc;

    private int sort;

    public static class WrongDetail {
        private String title;
        private String type;
        private String kpDesc;
        private String translate;

        public WrongDetail(String title, String type, String kpDesc, String translate) {
            this.title = title;
            this.type = type;
            this.kpDesc = kpDesc;
            this.translate = translate;
        }

        public String getTitle() {
            return title;
        }

        public String getKpDesc() {
            return kpDesc;
        }

        public String getTranslate() {
            return translate;
        }

        public String getType() {
            return type;
        }
    }
}
