/*
 * In-memory model for one textbook in a list, built through one of three constructors and then
 * adjusted by setters. Besides the book data it carries two UI flags, isSelectMode and isSelected,
 * which a screen can flip to track which books the user has picked. No JSON names are declared
 * here. Fields that a constructor does not set start as null or false.
 */
package com.fz.module.syncpractice.bookMain.data;

import com.fz.module.syncpractice.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class TextBookEntity implements IKeep {
    private String id;
    private String albumId;
    private String albumTitle;
    private String cover;
    private boolean includeTest;
    private String title;
    private String unit;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getPublishId and setPublishId.
     */
    public String publishId;
    /**
     * Set by the five- and six-argument constructors or by setSelectMode; the four-argument
     * constructor leaves it false.
     */
    private boolean isSelectMode;
    /**
     * No constructor sets it, so every new instance starts unselected; only setSelected changes
     * it.
     */
    private boolean isSelected;

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextBookEntity(String id, String cover, String title, String unit) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.unit = unit;
    }

    public TextBookEntity(String id, String cover, String title, String unit, boolean isSelectMode) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.unit = unit;
        this.isSelectMode = isSelectMode;
    }

    public TextBookEntity(String id, String cover, String title, String unit, boolean isSelectMode, boolean includeTest) {
        // Delegates to the five-argument constructor so that select mode is set the same way, then
        // adds includeTest; albumId, albumTitle and publishId stay null.
        this(id, cover, title, unit, isSelectMode);
        this.includeTest = includeTest;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isIncludeTest() {
        return includeTest;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeTest(boolean includeTest) {
        this.includeTest = includeTest;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
