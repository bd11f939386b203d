/*
 * Int ids that data binding uses to name binding variables and bindable properties. Each id equals
 * its position, from 0 to 29 with no gaps.
 */
package com.fz.module.wordbook;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  /**
   * _all (0) is the id that androidx data binding's notifyChange() uses to mean that every
   * property changed at once.
   */
  public static final int _all = 0;

  /**
   * The numbers hold only within this module: the ugc module's BR gives clickListener the id 2,
   * while here it is 3, so ids must never be passed between modules.
   */
  public static final int checked = 1;

  public static final int clickHandler = 2;

  public static final int clickListener = 3;

  public static final int collected = 4;

  public static final int collectedFlag = 5;

  public static final int goal = 6;

  public static final int homeData = 7;

  public static final int item = 8;

  public static final int learnHead = 9;

  public static final int loaderOptions = 10;

  public static final int offset = 11;

  public static final int onClickListener = 12;

  public static final int options = 13;

  public static final int playing = 14;

  public static final int recording = 15;

  public static final int reviewGoal = 16;

  public static final int reviewOffset = 17;

  public static final int show = 18;

  public static final int showCn = 19;

  public static final int showEn = 20;

  public static final int showSrt = 21;

  public static final int showTranslate = 22;

  public static final int speed = 23;

  public static final int subject = 24;

  public static final int total = 25;

  public static final int viewModel = 26;

  public static final int vocabulary = 27;

  public static final int vocabularyLearnVideo = 28;

  public static final int wordTestType = 29;
}
