package com.fz.module.learn.home.viewholder.courseVideo;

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
