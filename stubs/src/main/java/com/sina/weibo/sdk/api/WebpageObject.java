// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.WebpageObject): a web page in a share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public byte[] thumbData;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
}
