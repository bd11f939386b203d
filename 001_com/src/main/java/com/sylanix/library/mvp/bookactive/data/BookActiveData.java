/*
 * Plain serializable holder of per-book activity fields (quiz, words and reading flags, star
 * counts, zip file name, read count, unzip state). It has no behaviour and its fields are public
 * and read or written directly.
 */
package com.sylanix.library.mvp.bookactive.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

public class BookActiveData implements LibrarySerializable, Serializable {
    public int isQuiz;
    public int isWords;
    public int isRecordingScore;
    public int preview_words;
    public String zipfile;
    public int goldStars;
    public int readStars;
    public int previewStars;
    public int quizStars;
    public String book_name;
    public int isRead;
    public String read_num;
    public boolean hasUnZip;

    public int read;
    public int report;
    public int quiz;
    public int topic;
}
