/*
 * Event carrying a single flag, read through getUpdated.
 */
package com.fz.module.viparea.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventUpdateMyGiftCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean updated;

    public EventUpdateMyGiftCard(boolean updated) {
        this.updated = updated;
    }

    /**
     * Equivalent to passing false.
     */
    public EventUpdateMyGiftCard() {
        this.updated = false;
    }

    public boolean getUpdated() {
        return updated;
    }

}
