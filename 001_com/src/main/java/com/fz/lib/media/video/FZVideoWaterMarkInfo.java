package com.fz.lib.media.video;

/**
 * What the water mark shows: the user's name and avatar, or a default title and icon.
 */
public class FZVideoWaterMarkInfo {
    public String userName;
    public String avatar;
    public String title;
    public int defIconResId;
    public int defTitlResId;
}
