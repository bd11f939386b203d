/*
 * One level entry, an id paired with its category name, listed in AllBookData.level.
 */
package com.sylanix.library.mvp.libraryentrance.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;

public class BookLevelData implements LibrarySerializable, Serializable {
    public String id;
    public String cat_name;
}
