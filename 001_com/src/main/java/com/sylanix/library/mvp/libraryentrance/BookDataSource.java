/*
 * Declares one lookup that returns books grouped by string key for a given level.
 */
package com.sylanix.library.mvp.libraryentrance;

import com.sylanix.library.mvp.libraryentrance.data.BookData;

import java.util.List;
import java.util.Map;

public interface BookDataSource {

    Map<String, List<BookData>> getBooksByLevel(String level);

}
