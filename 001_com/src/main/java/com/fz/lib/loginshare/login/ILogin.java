/*
 * Platform login contract: init with context and config, then login, forward activity results, and
 * detach when done.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;

public interface ILogin {

    void init(Context context, LoginConfig config);

    void login(LoginCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void detach();
}
