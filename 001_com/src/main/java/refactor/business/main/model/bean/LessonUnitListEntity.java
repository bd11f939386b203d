/*
 * Mirrors the unit-list response. The top level holds the units and an error_url string; each
 * ListEntity is a unit with counts, learn status, a report link and its lessons. Each LessonEntity
 * is one lesson with a star count, a type and untyped parts. Getters give the snake_case fields
 * camelCase names; only expanded can be changed, and it starts false.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 教材同步练习: 单元列表, 每个单元含若干课
 */
public class LessonUnitListEntity implements FZBean {
    private List<ListEntity> list;
    private String error_url;

    public List<ListEntity> getList() {
        return list;
    }

    public String getErrorUrl() {
        return error_url;
    }

    public static class ListEntity implements FZBean {
        private String unit_id;
        private String unit_title;
        private String book_id;
        private String lesson_title;
        private int word_num;
        private int sentence_num;
        private int learn_status;
        private String report_url;
        private int is_unfold;
        private List<LessonEntity> lessons;
        /**
         * Kept apart from is_unfold, so opening or closing a unit does not change what
         * shouldExpand reports.
         */
        private boolean expanded;

        public String getUnitId() {
            return unit_id;
        }

        public String getUnitTitle() {
            return unit_title;
        }

        public String getBookId() {
            return book_id;
        }

        public String getLessonTitle() {
            return lesson_title;
        }

        public int getWordNum() {
            return word_num;
        }

        public int getSentenceNum() {
            return sentence_num;
        }

        public int getLearnStatus() {
            return learn_status;
        }

        public String getReportUrl() {
            return report_url;
        }

        public List<LessonEntity> getLessons() {
            return lessons;
        }

        /**
         * True only when is_unfold is exactly 1; 0, 2, or the default 0 of a missing value all
         * give false.
         */
        public boolean shouldExpand() {
            return is_unfold == 1;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public static class LessonEntity implements FZBean {
            private String lesson_id;
            private String unit_id;
            private String lesson_title;
            private String description;
            /**
             * The star count is returned as received, with no range check here.
             */
            private int lesson_star;
            private String lesson_type;
            /**
             * Elements are plain Object, so callers must check or cast each part.
             */
            private List<Object> lesson_parts;

            public String getLessonId() {
                return lesson_id;
            }

            public String getUnitId() {
                return unit_id;
            }

            public String getLessonTitle() {
                return lesson_title;
            }

            public String getDescription() {
                return description;
            }

            public int getLessonStar() {
                return lesson_star;
            }

            public String getLessonType() {
                return lesson_type;
            }

            public List<Object> getLessonParts() {
                return lesson_parts;
            }
        }
    }
}
