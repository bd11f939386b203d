/*
 * Integer ids for data-binding variables, read by setVariable and by id-to-name lookups.
 */
package com.fz.module.common;

/**
 * DataBinding自动生成的常量类
 */
public class BR {
  public static final int onClickListener = 6;
  public static final int bindingVariableB = 36;
  public static final int option = 37;
}
