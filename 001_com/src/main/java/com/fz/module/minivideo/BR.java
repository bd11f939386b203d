/*
 * Gives each bindable name of the module a small fixed int, 0 through 29. Binding classes use
 * these ints as keys when a layout variable is set or a property change is announced.
 */
package com.fz.module.minivideo;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  /**
   * Id 0 stands for every property at once: announcing a change with it makes a binding re-read
   * all of its values.
   */
  public static final int _all = 0;

  /**
   * The numbers follow name order, so a new name shifts the ids after it. Code should refer to
   * these constants, never to the raw numbers.
   */
  public static final int avatarOptions = 1;

  public static final int category = 2;

  public static final int clickListener = 3;

  public static final int collected = 4;

  public static final int comment = 5;

  public static final int commentClickListener = 6;

  public static final int commentCount = 7;

  public static final int commentTitle = 8;

  public static final int commentViewModel = 9;

  public static final int coverOptions = 10;

  public static final int detail = 11;

  public static final int detailFragment = 12;

  public static final int detailHostViewModel = 13;

  public static final int followed = 14;

  public static final int hidden = 15;

  public static final int highlighted = 16;

  public static final int hostViewModel = 17;

  public static final int item = 18;

  public static final int lastComment = 19;

  public static final int likeCount = 20;

  public static final int loadLast = 21;

  public static final int loaderOptions = 22;

  public static final int praiseCount = 23;

  public static final int praised = 24;

  public static final int reply = 25;

  public static final int round = 26;

  public static final int selected = 27;

  public static final int shareCount = 28;

  public static final int viewModel = 29;
}
