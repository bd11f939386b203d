/*
 * Carries one clicked track: book id, word id and its durations. Equality and hashing are keyed on
 * the word id, as in ClickReadInfo.TracksBean.
 */
package com.velvalix.booksdk.bean;

import java.util.List;

public class ClickTrackInfo {
    private String bookId;
    private String wordId;
    private List<Float> durations;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setDurations(List<Float> durations) {
        this.durations = durations;
    }

    public List<Float> getDurations() {
        return durations;
    }

    public String getBookId() {
        return bookId;
    }

    public String getWordId() {
        return wordId;
    }

    @Override
    public int hashCode() {
        // Parses wordId as a decimal integer, so "7" hashes to 7; null or non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf(wordId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ClickTrackInfo track = (ClickTrackInfo)obj;
        // Two null ids are still unequal.
        if (null == track.getWordId() || null == wordId) {
            return false;
        }
        return wordId.equalsIgnoreCase(track.getWordId());
    }
}
