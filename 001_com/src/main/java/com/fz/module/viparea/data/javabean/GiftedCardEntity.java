package com.fz.module.viparea.data.javabean;

/**
 *
 * 已赠送的礼品卡
 */
public class GiftedCardEntity extends GiftCardEntity {


    //领取人ID
    public String gift_card_receive_uid;

    //赠卡时间
    public long gift_card_send_time;

    //状态 1待领取 2已领取
    public int gift_card_status;

    //领取时间
    public long exchange_time;

    //昵称
    public String nickname;


}
