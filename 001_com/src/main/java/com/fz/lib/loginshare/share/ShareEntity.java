/*
 * Plain data for one share request: text, link, audio URL, an image given as a local path, a URL
 * or a bitmap, and a WeChat mini-program object.
 */
package com.fz.lib.loginshare.share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class ShareEntity {
    public String summary;
    public String title;
    public String imageUrl;
    public String audioUrl;
    public String targetUrl;
    public String appName;
    public int type;
    public Bitmap bitmap;
    public String imageLocalUrl;
    public WXMiniProgramObject miniProgramObject;
}
