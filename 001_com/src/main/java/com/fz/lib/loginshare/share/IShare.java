/*
 * Contract for share platforms: init with config before sharing, forward activity results, and
 * detach to release setup.
 */
package com.fz.lib.loginshare.share;

import android.content.Context;
import android.content.Intent;

public interface IShare {
    void init(Context context, ShareConfig config);

    void share(Context activity, int shareMedia, ShareEntity shareEntity, ShareCallback shareCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void detach();
}
