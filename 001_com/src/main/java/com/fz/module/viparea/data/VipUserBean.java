/*
 * Plain data holder that carries a VIP user's birthday as a string and implements IKeep.
 */
package com.fz.module.viparea.data;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class VipUserBean implements IKeep {

    public String birthday;
}
