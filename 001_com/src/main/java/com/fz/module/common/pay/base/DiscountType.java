/*
 * Stores an int bit mask; hasFlag reports whether the argument shares any bit.
 */
package com.fz.module.common.pay.base;

public class DiscountType {

    private int flags;

    public boolean hasFlag(int flag) {
        return (flag & flags) != 0;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

}
