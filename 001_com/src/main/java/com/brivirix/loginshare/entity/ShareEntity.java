package com.brivirix.loginshare.entity;

import android.graphics.Bitmap;

/**
 * What to share: a title, a text, the page it links to and the picture shown with it.
 */
public class ShareEntity {

    public String title;
    public String text;
    public String webUrl;
    public String avatarUrl;
    public String avatarLocalPath;
    public Bitmap avatarBitmap;
}
