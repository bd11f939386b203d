package com.brivirix.loginshare;

import android.app.Activity;

import com.sina.weibo.sdk.api.share.IWeiboHandler;

/**
 * Receives the Weibo client's answer to a share; the subclass says what to do with it.
 */
public abstract class WeiboShareActivity extends Activity implements IWeiboHandler.Response {
}
