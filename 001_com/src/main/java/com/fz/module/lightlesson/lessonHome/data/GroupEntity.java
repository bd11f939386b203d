package com.fz.module.lightlesson.lessonHome.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * One list group: a title (shown as the header; "format" marks the buy-formal group, which shows
 * imageUrl instead), the unit id, and its items.
 */
public class GroupEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String header;
    private String type;
    private String id;
    private String imageUrl;
    private String jumpUrl;
    /**
     * Starts out non-null, so getItems() never returns null unless something replaces it.
     */
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * The footer value is accepted but discarded.
     */
    public void setTitle(String title) {
        this.header = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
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
