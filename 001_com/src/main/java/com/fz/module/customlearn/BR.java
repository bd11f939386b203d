package com.fz.module.customlearn;

/**
 * Data-binding variable and property ids of this module's layouts and bindable beans; generated in
 * the usual way, _all first and the rest in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int avatarOptions = 1;

  public static final int clickHandler = 2;

  public static final int clickListener = 3;

  public static final int coverOptions = 4;

  public static final int data = 5;

  public static final int fillBlankSubject = 6;

  public static final int hostViewModel = 7;

  public static final int item = 8;

  public static final int learnCompleteWord = 9;

  public static final int learnIdentity = 10;

  public static final int learnRouteItem = 11;

  public static final int learningVideo = 12;

  public static final int loaderOptions = 13;

  public static final int review = 14;

  public static final int sentenceSubject = 15;

  public static final int srt = 16;

  public static final int subject = 17;

  public static final int text = 18;

  public static final int viewModel = 19;

  public static final int vocabulary = 20;

  public static final int vocabularyItem = 21;

  public static final int wordInfo = 22;
}
