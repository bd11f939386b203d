/*
 * Holds one stored gift-card row: its key, card id, user id and a remind time. The key is left at
 * 0 until setId is called.
 */
package com.fz.module.viparea.data.db.giftCard;

import com.meituan.robust.ChangeQuickRedirect;

public class GiftCardDb {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 until set; the insert SQL maps 0 to NULL.
     */
    private int id;

    private String cardId;

    private String uid;

    /**
     * Only remindTime can be changed after construction; cardId and uid are fixed.
     */
    private long remindTime;

    public GiftCardDb(String cardId, String uid, long remindTime) {
        this.cardId = cardId;
        this.uid = uid;
        this.remindTime = remindTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public String getUid() {
        return uid;
    }

    public String getCardId() {
        return cardId;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }
}
