// Stand-in for NativeAd of the FZ ad wrapper (com.fz.lib.adwarpper): a loaded native advert's texts and media urls.
package com.fz.lib.adwarpper.bean;

public class NativeAd {
    public String title;
    public String desc;
    public String imgUrl;
    public String mp4Url;
}
