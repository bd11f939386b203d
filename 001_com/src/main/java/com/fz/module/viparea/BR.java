package com.fz.module.viparea;

/**
 * Variable ids used when setting data-binding variables by id; each value must stay distinct from
 * the others.
 */
public class BR {
  public static final int vipVariableId;
  public static final int itemVariableId;
  public static final int itemCountVariableId;

  static {
    vipVariableId = 6;
    itemVariableId = 36;
    itemCountVariableId = 42;
  }
}
