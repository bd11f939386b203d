/*
 * Holds the sources an original video was opened from. Values can only be set by the six-argument
 * constructor and are read back through getters, so an instance never changes after it is built.
 */
package com.fz.module.dub.service;

/**
 * Where an original video was opened from, kept while its screens are open and reported with
 * their browse events.
 */
public class OriginalVideoData {
    private String from;
    private String homePageSource;
    private String courseListSource;
    private String albumPageSource;
    private String textbookListFrom;
    private String expId;

    /**
     * Leaves every field null; since there are no setters, such an instance reports null for each
     * source.
     */
    public OriginalVideoData() {
    }

    /**
     * Arguments follow the order of the fields, and each one may be null.
     */
    public OriginalVideoData(String from, String homePageSource, String courseListSource, String albumPageSource, String textbookListFrom, String expId) {
        this.from = from;
        this.homePageSource = homePageSource;
        this.courseListSource = courseListSource;
        this.albumPageSource = albumPageSource;
        this.textbookListFrom = textbookListFrom;
        this.expId = expId;
    }

    public String getFrom() {
        return from;
    }

    public String getHomePageSource() {
        return homePageSource;
    }

    public String getCourseListSource() {
        return courseListSource;
    }

    public String getAlbumPageSource() {
        return albumPageSource;
    }

    public String getTextbookListFrom() {
        return textbookListFrom;
    }

    public String getExpId() {
        return expId;
    }
}
