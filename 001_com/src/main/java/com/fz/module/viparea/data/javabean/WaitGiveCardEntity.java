/*
 * Extends GiftCardEntity with one int count field and no behavior.
 */
package com.fz.module.viparea.data.javabean;

public class WaitGiveCardEntity extends GiftCardEntity {

    public int active_num; // 已领取数量
}
