/*
 * Data for a gift card that has already been given away. It extends the base card with receive and
 * give timestamps, the recipient's name, an owner name and a reminded flag. Only the reminded flag
 * can change after construction.
 */
package com.fz.module.viparea.myGiftCard.gifted;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.myGiftCard.GiftCardVH;

public class GiftedCard extends GiftCardVH.GiftCard {

    private String ownerName;
    private String giveUserName;
    private long receiveTime;
    private long giveTime;
    private boolean reminded;

    /**
     * vipLevel, expired, name, duration and the ninth argument, userName, go to the base card. The
     * remaining arguments are stored here.
     */
    public GiftedCard(String vipLevel, boolean expired, String name, int duration, long receiveTime, long giveTime, String giveUserName, boolean reminded, String userName, String ownerName) {
        super(vipLevel, expired, name, duration, userName);
        this.receiveTime = receiveTime;
        this.giveTime = giveTime;
        this.giveUserName = giveUserName;
        this.reminded = reminded;
        this.ownerName = ownerName;
    }

    /**
     * Stored time is passed through FZUtils.parseTime before use, so callers always get a
     * millisecond value for Date.
     */
    public long getReceiveTime() {
        return FZUtils.parseTime(receiveTime);
    }

    /**
     * Uses the same FZUtils.parseTime conversion as getReceiveTime.
     */
    public long getGiveTime() {
        return FZUtils.parseTime(giveTime);
    }

    public String getGiveUserName() {
        return giveUserName;
    }

    public boolean isReminded() {
        return reminded;
    }

    /**
     * The reminded flag is the only mutable field; GiftedCardVH reads it to choose the remind
     * button's label and its enabled state.
     */
    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
