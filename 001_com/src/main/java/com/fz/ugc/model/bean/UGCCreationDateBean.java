/*
 * Holds a current year and a list of date entries, each with its own year, title, start and end
 * times, sort value, deleted flag and id. The fields are private and reached through plain getters
 * and setters, which store and return values as given with no parsing or checks.
 */
package com.fz.ugc.model.bean;

import java.util.List;

public class UGCCreationDateBean implements IKeep {

    private int currentYear;
    /**
     * getList and setList pass this reference through, so editing the returned list changes the
     * bean; it stays null until set.
     */
    private List<ListBean> list;

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be created without an outer UGCCreationDateBean.
     */
    public static class ListBean implements IKeep {

        /**
         * Kept apart from the outer currentYear; nothing here keeps the two in step.
         */
        private int currentYear;
        /**
         * Start and end times stay strings here; no format is parsed or checked.
         */
        private String endTime;
        private int id;
        private int isDeleted;
        private int sort;
        private String startTime;
        private String title;
        private String year;

        public int getCurrentYear() {
            return currentYear;
        }

        public void setCurrentYear(int currentYear) {
            this.currentYear = currentYear;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
