/*
 * Holds a single int flag parsed from a response.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class AlipayMonthlyOnOff implements IKeep {
    public int alipayMonthly;
}
