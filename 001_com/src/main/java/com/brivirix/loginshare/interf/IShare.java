package com.brivirix.loginshare.interf;

import android.app.Activity;

import com.brivirix.loginshare.entity.ShareEntity;

/**
 * Shares an entity to the platform of shareType (see ShareProxy's SHARE_TYPE_* values).
 */
public interface IShare {
    void share(int shareType, Activity context, ShareEntity entity, IShareCallBack callBack);
}
