package com.fz.module.lightlesson.lessonHome.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * One list group: a header, a type string that is also used as an image URL for format groups, and
 * its items.
 */
public class GroupEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String header;
    private String type;
    /**
     * Starts out non-null, so getItems() never returns null unless something replaces it.
     */
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * Title and footer values are accepted but discarded.
     */
    public void setTitle(String title) {
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setFooter(String footer) {
    }

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setType(String type) {
        this.type = type;
    }
}
