package com.fz.module.home.common.bean;

/**
 * A course or album shown as a video card in the home module's search and textbook lists.
 */
public interface ICourseVideo {

    String getId();

    String getAlbumId();

    String getTag();

    boolean isAlbum();

    boolean isVip();

    boolean isPayment();
}
