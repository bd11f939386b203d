/*
 * Integer identifiers for data-binding variables, held as static constants; the class has no
 * behavior.
 */
package com.fz.module.common.pay;

public class BR {
  public static final int payBindingId = 42;

  public static final int dialogBindingId = 1;

  public static final int priceBindingId = 6;

  public static final int clickListener = 2;

  public static final int imageUrl = 3;

  public static final int loaderOptions = 4;
}
