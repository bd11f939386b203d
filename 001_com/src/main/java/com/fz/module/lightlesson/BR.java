package com.fz.module.lightlesson;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int exercise = 1;

  public static final int hidden = 2;

  public static final int levelUnit = 3;

  public static final int loaderOptions = 4;

  public static final int playing = 5;

  public static final int position = 6;

  public static final int selected = 7;

  public static final int sentence = 8;

  public static final int warmUpParagraph = 9;
}
