package com.fz.ugc;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int avatarOptions = 1;

  public static final int clickListener = 2;

  public static final int creationRank = 3;

  public static final int imageOptions = 4;

  public static final int item = 5;

  public static final int notice = 6;

  public static final int options = 7;

  public static final int position = 8;

  public static final int rank = 9;

  public static final int rankDate = 10;

  public static final int title = 11;

  public static final int viewModel = 12;
}
