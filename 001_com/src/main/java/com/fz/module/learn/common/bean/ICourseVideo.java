package com.fz.module.learn.common.bean;

/**
 * A course shown as a video card: cover, titles, tag and view count.
 */
public interface ICourseVideo {

    String getTitle();

    String getSubTitle();

    String getCover();

    String getTag();

    int getViews();
}
