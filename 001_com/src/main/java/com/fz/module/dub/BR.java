/*
 * Holds the int ids that the dub module's bound layouts and bindable beans use to name their
 * variables and properties; the class declares nothing but constants.
 */
package com.fz.module.dub;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  /**
   * Zero is the data-binding wildcard: notifying with _all means every property may have changed,
   * so all bindings re-read their values.
   */
  public static final int _all = 0;

  public static final int avatarOptions = 1;

  public static final int clickListener = 2;

  public static final int commentClickListener = 3;

  public static final int commentCount = 4;

  public static final int commentTitle = 5;

  public static final int course = 6;

  public static final int enabled = 7;

  public static final int followed = 8;

  public static final int imageOptions = 9;

  public static final int item = 10;

  public static final int loaderOptions = 11;

  public static final int moreShow = 12;

  public static final int observableFlag = 13;

  public static final int options = 14;

  public static final int playing = 15;

  public static final int praised = 16;

  public static final int praisedCount = 17;

  public static final int rank = 18;

  public static final int rankShow = 19;

  public static final int rankShowData = 20;

  public static final int rankTime = 21;

  public static final int replay = 22;

  public static final int report = 23;

  public static final int showAd = 24;

  public static final int showComment = 25;

  public static final int showDetail = 26;

  public static final int showDim = 27;

  public static final int showNotWifi = 28;

  public static final int videoData = 29;

  public static final int viewModel = 30;

  /**
   * Each value is a position in the sorted name list, so adding a name can shift every later
   * number; refer to these ids by name, never by literal value.
   */
  public static final int word = 31;
}
