/*
 * Integer ids for bindable variables; LibUiInputViewBindingImpl's setVariable matches only
 * onClickListenerId.
 */
package com.fz.lib.ui;

public class BR {
  public static final int onClickListenerId = 6;

  public static final int layoutPropertyId = 54;

  public static final int textPropertyId = 55;
}
