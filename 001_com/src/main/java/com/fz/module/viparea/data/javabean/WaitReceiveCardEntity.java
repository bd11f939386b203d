/*
 * Extends GiftedCardEntity with one string user-id field and no behavior.
 */
package com.fz.module.viparea.data.javabean;

public class WaitReceiveCardEntity extends GiftedCardEntity {

    public String gift_card_send_uid;// 赠送人 用户id
}
