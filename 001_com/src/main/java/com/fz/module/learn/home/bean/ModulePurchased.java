/*
 * Holds a single count, num, read by getNum. An unset count reads as 0.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

public class ModulePurchased implements IKeep {
    private int num;

    public int getNum() {
        return num;
    }
}
