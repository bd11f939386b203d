/*
 * Declares an ARouter provider that opens an ad destination from an Activity, reading the jump
 * type, URLs, share flag and share title, text and picture from the AdJumpInterface the caller
 * supplies.
 */
package com.fz.module.service.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdJumpService extends IProvider {
    interface AdJumpInterface {

        /**
         *
         * @return 获取跳转类型
         */
        String getStringType();

        /**
         *
         * @return 获取跳转链接
         */
        String getUrl();

        /**
         *
         * @return 是否需要分享
         */
        boolean isShare();


        String getTitle();

        String getContent();

        String getSharePic();

        String tyid();

        String getSchemeUrl();



    }
    void openAdJump(Activity activity, AdJumpInterface adJumpInterface);

}
