/*
 * Returns null for type "read" and a new BookReadFollowFragment for any other type, including
 * null.
 */
package com.sylanix.library.mvp.bookreadfollow.score;

import android.text.TextUtils;

public class ReadFollowFactory {
    public static ReadFollowContract createPresenter(String type) {
        if (TextUtils.equals("read", type)){
            return null;
        }
        return new BookReadFollowFragment();
    }
}
