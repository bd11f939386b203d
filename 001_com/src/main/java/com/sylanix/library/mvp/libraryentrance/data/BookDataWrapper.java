/*
 * Groups book rows under one sid, cid and level; AllBookData.book holds a list of these.
 */
package com.sylanix.library.mvp.libraryentrance.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class BookDataWrapper implements LibrarySerializable, Serializable {
    public String sid;
    public String cid;
    public String level;
    public List<BookData> rows;
}
