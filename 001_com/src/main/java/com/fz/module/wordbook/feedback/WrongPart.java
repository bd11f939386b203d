/*
 * Pairs a display title with a type code and a selected flag that starts false. The feedback grid
 * toggles the flag, and the view model reads it and the type when building a report.
 */
package com.fz.module.wordbook.feedback;

import com.fz.module.wordbook.data.entity.FeedbackEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WrongPart {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String title;
    private String type;
    private boolean selected;

    public WrongPart(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static WrongPart fromEntity(FeedbackEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity},null,changeQuickRedirect,true,17783,new Class[]{FeedbackEntity.class},WrongPart.class);
        if(result.isSupported){
            return (WrongPart) result.result;
        }
        // Copies the entity's title and type fields; the result starts unselected, and a null
        // entity throws NullPointerException.
        return new WrongPart(entity.title, entity.type);
    }
}
