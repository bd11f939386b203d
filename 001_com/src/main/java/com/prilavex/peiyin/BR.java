/*
 * Holds the integer ids that data binding uses to name layout variables, so binding code can set a
 * variable by id, for example setVariable(BR.item, value). The ids run from 0 to 46 without gaps.
 * They are static final int constants, so the compiler copies them into the calling code, and a
 * changed value only takes effect once the callers are rebuilt.
 */
package com.prilavex.peiyin;

/**
 * Data-binding variable ids of the app's layouts (the variables their bindings declare); generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  /**
   * Data binding uses id 0 to signal that every bound property changed, rather than naming one
   * variable.
   */
  public static final int _all = 0;

  public static final int advert = 1;

  public static final int albumData = 2;

  public static final int albumEntity = 3;

  public static final int audioBean = 4;

  public static final int avatarOptions = 5;

  public static final int badge = 6;

  public static final int badgeOptions = 7;

  public static final int clickHandler = 8;

  public static final int clickListener = 9;

  public static final int completeData = 10;

  public static final int course = 11;

  public static final int coverOptions = 12;

  public static final int data = 13;

  public static final int description = 14;

  public static final int dub = 15;

  public static final int dubbingArt = 16;

  public static final int fragment = 17;

  public static final int groupVisible = 18;

  public static final int hintVisible = 19;

  /**
   * Several layouts can declare a variable of this name, and they all share this one id.
   */
  public static final int item = 20;

  public static final int listener = 21;

  public static final int loaderOptions = 22;

  public static final int message = 23;

  public static final int module = 24;

  public static final int moreShow = 25;

  public static final int myCenterHead = 26;

  public static final int onClickListener = 27;

  public static final int options = 28;

  public static final int planEntity = 29;

  public static final int qrCodeOptions = 30;

  public static final int rank = 31;

  public static final int rankTime = 32;

  public static final int shareDesc = 33;

  public static final int shareTitle = 34;

  public static final int show = 35;

  public static final int srt = 36;

  public static final int subtitle = 37;

  public static final int taskStatus = 38;

  public static final int title = 39;

  public static final int titleData = 40;

  public static final int userMedal = 41;

  public static final int video = 42;

  public static final int viewModel = 43;

  public static final int vipInfo = 44;

  public static final int wordItem = 45;

  public static final int wrapper = 46;
}
