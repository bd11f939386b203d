/*
 * A mutable holder with one getter and setter per field and no checks, for one book's reading time
 * on one day.
 */
package com.velvalix.booksdk.bean;

/**
 * Reading time of one book on one day ("yyyy-MM-dd"), in seconds.
 */
public class ReadTimeBean {
    private String book_id;
    /**
     * A long here, while the durations in UserData's entries are int.
     */
    private long duration;
    private String date;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
