/*
 * Holds a category's id and title plus a selection flag for the UI, built from a
 * MiniVideoCategoryEntity.
 */
package com.fz.module.minivideo.all;

import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String title;
    /**
     * False until setSelected is called; MiniVideoAllViewModel marks only the first category.
     */
    private boolean selected;

    /**
     * Takes the title before the id, and fromEntity passes them in that order.
     */
    public MiniVideoCategory(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static MiniVideoCategory fromEntity(MiniVideoCategoryEntity categoryEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryEntity}, null, changeQuickRedirect, true, 12671, new Class[]{MiniVideoCategoryEntity.class}, MiniVideoCategory.class);
        if (result.isSupported) {
            return (MiniVideoCategory) result.result;
        }
        // Copies the title and id from the entity, leaving selected false.
        return new MiniVideoCategory(categoryEntity.title, categoryEntity.id);
    }
}
