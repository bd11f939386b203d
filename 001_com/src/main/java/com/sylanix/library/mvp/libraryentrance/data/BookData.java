/*
 * One book entry whose ids, name, category and display fields are all strings, plus an int
 * position within its level.
 */
package com.sylanix.library.mvp.libraryentrance.data;

import android.content.Context;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

public class BookData implements LibrarySerializable, Serializable {
    public String cid;
    public String sid;
    public String id;
    public String book_name;
    public String words_num;
    public String cat_name;
    public String orientation;
    public String scene;
    public String pic;
    public String guest_readable;

    public int posInLevel;

    @SuppressWarnings("unused")
    public boolean isNew(Context context) {
        return false;
    }
}
