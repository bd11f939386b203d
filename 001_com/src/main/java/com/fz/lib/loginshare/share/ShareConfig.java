package com.fz.lib.loginshare.share;

/**
 * App ids of the share platforms; handed to each platform's init.
 */
public class ShareConfig {
    public String qqAppId;
    public String wechatAppId;
    public String dingTalkAppId;
    public String weiboAppKey;
    public boolean debug;
}
