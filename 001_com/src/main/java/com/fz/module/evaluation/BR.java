package com.fz.module.evaluation;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int feedback = 2;

  public static final int part = 3;

  public static final int question = 4;

  public static final int selected = 5;

  public static final int subject = 6;

  public static final int viewModel = 7;
}
