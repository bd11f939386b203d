/*
 * Authenticates through the BfcAccountAuth account service: init builds the client on the
 * application context, login binds to the service and detach unbinds.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;

import com.eebbk.bfc.account.auth.client.BfcAccountAuth;

/*bbk无需第三方配置*/
public class BBKLogin implements ILogin {
    private Context context;
    private BfcAccountAuth accountAuth;
    private final BfcAccountAuth.CallBack callBack = new BfcAccountAuth.CallBack() {
    };
    private BfcAccountAuth.ConnectionListener connectionListener = new BfcAccountAuth.ConnectionListener() {
    };

    @Override
    public void init(Context context, LoginConfig config) {
        this.context = context.getApplicationContext();
        // No values are read from LoginConfig; the client is built with debug flags off and an
        // empty host.
        accountAuth = new BfcAccountAuth.Builder().setDebug(false).setDebugUrl(false).setHost("").build(this.context);
    }

    @Override
    public void login(LoginCallback callback) {
        accountAuth.bindService(context, callBack, connectionListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void detach() {
        // Must follow init, because accountAuth is only created there.
        accountAuth.unBindService(context);
    }
}
