/*
 * Holds the fixed integer ids of this module's data-binding variables; each final constant is
 * assigned once in the static block below, and no two constants share a value.
 */
package com.fz.module.viparea;

public class BR {
  public static final int vipVariableId;
  public static final int itemVariableId;
  public static final int itemCountVariableId;
  public static final int clickListener;
  public static final int historyEntity;
  public static final int loaderOptions;
  public static final int vipPrivilege;
  public static final int wordEntity;

  static {
    vipVariableId = 6;
    itemVariableId = 36;
    itemCountVariableId = 42;
    clickListener = 43;
    historyEntity = 44;
    loaderOptions = 45;
    vipPrivilege = 46;
    wordEntity = 47;
  }
}
