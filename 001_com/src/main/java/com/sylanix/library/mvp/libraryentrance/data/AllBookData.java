/*
 * Payload of the all-books response: grouped book rows plus the list of levels.
 */
package com.sylanix.library.mvp.libraryentrance.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class AllBookData implements LibrarySerializable, Serializable {
    public List<BookDataWrapper> book;
    public List<BookLevelData> level;
}
