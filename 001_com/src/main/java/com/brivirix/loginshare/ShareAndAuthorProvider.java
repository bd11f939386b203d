/*
 * Base that each platform provider extends: share posts a ShareEntity and reports through
 * IShareCallBack, and getAuthorInfo signs the user in and reports through IAuthCallBack.
 */
package com.brivirix.loginshare;

import android.app.Activity;

import com.brivirix.loginshare.entity.ShareEntity;
import com.brivirix.loginshare.interf.IAuthCallBack;
import com.brivirix.loginshare.interf.IShareCallBack;

/**
 * A platform that can share and sign users in.
 */
public abstract class ShareAndAuthorProvider {
    public abstract void share(int shareType, Activity activity, ShareEntity shareEntity, IShareCallBack shareCallBack);

    public abstract void getAuthorInfo(Activity activity, IAuthCallBack authCallBack);
}
