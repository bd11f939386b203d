/*
 * Declares the stored gift-card row operations: insert, update by id, and lookup by user id plus
 * card id.
 */
package com.fz.module.viparea.data.db.giftCard;

public interface GiftCardDao {

    void insert(GiftCardDb giftCardDb);

    void update(GiftCardDb giftCardDb);

    GiftCardDb queryByUidAndCardId(String uid, String cardId);
}
