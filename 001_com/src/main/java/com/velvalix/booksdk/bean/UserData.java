/*
 * The report built as nested setter-only beans: one DataBean per day holding a date, three int
 * totals and a list of BookDurationBean entries, each a book id with an int duration. No getters
 * are shown, so the values can only be read back through the fields themselves.
 */
package com.velvalix.booksdk.bean;

import java.util.List;

/**
 * The usage report the SDK uploads: per day the app time, Chinese and English exercise time and
 * reading time per book, all in seconds.
 */
public class UserData {
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day's entry of the report.
     */
    public static class DataBean {
        private String date;
        private int app_duration;
        private int cn_exercise_duration;
        private int en_exercise_duration;
        private List<BookDurationBean> book_duration;

        public void setDate(String date) {
            this.date = date;
        }

        public void setApp_duration(int app_duration) {
            this.app_duration = app_duration;
        }

        public void setCn_exercise_duration(int cn_exercise_duration) {
            this.cn_exercise_duration = cn_exercise_duration;
        }

        public void setEn_exercise_duration(int en_exercise_duration) {
            this.en_exercise_duration = en_exercise_duration;
        }

        public void setBook_duration(List<BookDurationBean> book_duration) {
            this.book_duration = book_duration;
        }

        /**
         * One book's total within that day.
         */
        public static class BookDurationBean {
            private String book_id;
            private int duration;

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
