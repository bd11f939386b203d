package com.brivirix.loginshare;

/**
 * The WeChat provider of this library. Of it only the class itself is used: WeiboHelper creates
 * its instance under this class's lock.
 */
public class WechatHelper {
}
