/*
 * Holds two study reports, each with a page URL and the text and picture used when it is shared.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 学习报告: 本周课堂报告和学习档案
 */
public class StudyReportEntity implements FZBean {
    public Report weekReport;
    public Report studyReport;

    public static class Report implements FZBean {
        public String url;
        public String share_title;
        public String share_description;
        public String share_pic;
        public int is_share;

        /**
         * Sharing is offered only when is_share is exactly 1; 0 or any other value hides it.
         */
        public boolean isShowShare() {
            return is_share == 1;
        }
    }
}
