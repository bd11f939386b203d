/*
 * Root of the follow-read data: a book id and its ordered pages.
 */
package com.sylanix.library.mvp.bookreadfollow.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class FollowUpBookInfo implements LibrarySerializable, Serializable {
    public String book_id;
    public List<PageInfo> pages;
}
