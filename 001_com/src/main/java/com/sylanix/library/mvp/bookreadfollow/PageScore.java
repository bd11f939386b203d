package com.sylanix.library.mvp.bookreadfollow;

import com.sylanix.library.LibrarySerializable;

/**
 * The score of one page read aloud, with the recording it came from.
 */
public class PageScore implements LibrarySerializable {

    public String filePath;
    public String score;
    public String qiniuPath;

    public PageScore(String filePath, String score) {
        this.filePath = filePath;
        this.score = score;
    }
}
