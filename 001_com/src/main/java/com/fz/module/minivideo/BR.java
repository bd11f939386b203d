package com.fz.module.minivideo;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int avatarOptions = 1;

  public static final int clickListener = 2;

  public static final int collected = 3;

  public static final int comment = 4;

  public static final int commentClickListener = 5;

  public static final int commentCount = 6;

  public static final int commentTitle = 7;

  public static final int coverOptions = 8;

  public static final int detail = 9;

  public static final int detailFragment = 10;

  public static final int detailHostViewModel = 11;

  public static final int followed = 12;

  public static final int hidden = 13;

  public static final int highlighted = 14;

  public static final int hostViewModel = 15;

  public static final int item = 16;

  public static final int likeCount = 17;

  public static final int loadLast = 18;

  public static final int loaderOptions = 19;

  public static final int praiseCount = 20;

  public static final int praised = 21;

  public static final int reply = 22;

  public static final int round = 23;

  public static final int selected = 24;

  public static final int shareCount = 25;

  public static final int viewModel = 26;
}
