/*
 * One follow-read page: its page number string and its ordered sections.
 */
package com.sylanix.library.mvp.bookreadfollow.data;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class PageInfo  implements LibrarySerializable, Serializable {
    public String page_number;
    public List<SectionInfo> sections;
}
