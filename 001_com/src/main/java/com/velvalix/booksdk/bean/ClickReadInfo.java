/*
 * Maps a book's click-read data: a book id plus a list of tracks, each with a page index, unit
 * name, word id, text and a list of durations. A TracksBean's identity rests on its word id for
 * both equals and hashCode.
 */
package com.velvalix.booksdk.bean;

import java.util.List;

public class ClickReadInfo {

    private String book_id;
    private List<TracksBean> tracks;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public List<TracksBean> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    public static class TracksBean {
        private int pageIndex;
        private String unit_name;
        private String wordId;
        private String track_txt;
        private List<Float> durations;
        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * This accessor pair exposes the wordId field under the name word_id.
         */
        public String getWord_id() {
            return wordId;
        }

        public void setWord_id(String word_id) {
            this.wordId = word_id;
        }

        public String getTrack_txt() {
            return track_txt;
        }

        public void setTrack_txt(String track_txt) {
            this.track_txt = track_txt;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public List<Float> getDurations() {
            return durations;
        }

        public void setDurations(List<Float> durations) {
            this.durations = durations;
        }

        @Override
        public int hashCode() {
            // wordId must be a decimal integer string: "42" hashes to 42, while null or other text
            // makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(wordId);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || obj.getClass() != getClass()) {
                return false;
            }
            TracksBean track = (TracksBean)obj;
            // A null word id on either side never matches, even against another null; otherwise
            // the ids compare ignoring case.
            if (null == track.getWord_id() || null == wordId) {
                return false;
            }
            return wordId.equalsIgnoreCase(track.getWord_id());
        }
    }
}
