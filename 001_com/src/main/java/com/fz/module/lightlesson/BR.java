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

  public static final int options = 5;

  public static final int playing = 6;

  public static final int position = 7;

  public static final int selected = 8;

  public static final int sentence = 9;

  public static final int teacherSentence = 10;

  public static final int warmUpParagraph = 11;
}
