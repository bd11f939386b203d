/*
 * Data holder for a book and its pages, with public fields and no logic; both classes implement
 * LibrarySerializable.
 */
package com.sylanix.library.mvp.bookpreview.data;

import com.sylanix.library.LibrarySerializable;

import java.util.List;

public class BookInfo implements LibrarySerializable {

    public String id;
    public String cid;
    /**
     * 1 when the book's read-follow is scored.
     */
    public int isRecordingScore;
    public String pic;
    public String book_name;
    public String cat_name;
    public String scene;
    public String words_num;
    public String read_time;
    public String photo_credit;
    public int read_score_max;
    public String rank_num;
    public boolean hasQuiz;
    /**
     * Pages of the book, each with its text, translation and orientation.
     */
    public List<BookpagesBean> bookpages;

    /**
     * One page: its content, its translation and its orientation, all kept as strings.
     */
    public static class BookpagesBean implements LibrarySerializable {
        public String page_content;
        public String translate_content;
        public String orientation;
    }
}
