/*
 * Describes one gift-card discount: a rate, a text, a pid and an int min-max range.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class GiftCardDiscountEntity implements IKeep {
    public float discount;
    public String desc;
    public String pid;
    public int min;
    public int max;
}
