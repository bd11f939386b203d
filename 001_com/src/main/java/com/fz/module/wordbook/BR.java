package com.fz.module.wordbook;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int clickListener = 2;

  public static final int collectedFlag = 3;

  public static final int homeData = 4;

  public static final int item = 5;

  public static final int learnHead = 6;

  public static final int loaderOptions = 7;

  public static final int offset = 8;

  public static final int onClickListener = 9;

  public static final int options = 10;

  public static final int playing = 11;

  public static final int recording = 12;

  public static final int reviewGoal = 13;

  public static final int reviewOffset = 14;

  public static final int show = 15;

  public static final int showCn = 16;

  public static final int showEn = 17;

  public static final int showSrt = 18;

  public static final int showTranslate = 19;

  public static final int speed = 20;

  public static final int subject = 21;

  public static final int total = 22;

  public static final int viewModel = 23;

  public static final int vocabulary = 24;
}
