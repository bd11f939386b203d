/*
 * Event that carries a list of item strings, stored as given at construction and returned
 * unchanged by the getter.
 */
package com.fz.module.dub.common.event;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EventShowDelete {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> deleteItems;
    public EventShowDelete(List<String> deleteItems) {
        this.deleteItems = deleteItems;
    }

    public List<String> getDeleteItems() {
        return deleteItems;
    }
}
