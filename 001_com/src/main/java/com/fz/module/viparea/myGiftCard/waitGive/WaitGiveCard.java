/*
 * Gift card not yet given away, adding the number held; the base constructor always gets 2 as its
 * fourth argument and getCardNo returns null.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import com.fz.module.viparea.myGiftCard.GiftCardVH;

public class WaitGiveCard extends GiftCardVH.GiftCard {

    private int count;

    public WaitGiveCard(String cardId, boolean isVip, String subtitle, int count, String month) {
        super(cardId, isVip, subtitle, 2, month);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getCardNo() {
        return null;
    }
}
