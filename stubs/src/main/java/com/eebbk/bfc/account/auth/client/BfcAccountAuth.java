// Stand-in for the BBK (eebbk) account SDK (com.eebbk.bfc.account.auth.client.BfcAccountAuth): sign-in through the
// account service of BBK devices. That service is not here, so binding to it does nothing and signs nobody in.
package com.eebbk.bfc.account.auth.client;

import android.content.Context;

public class BfcAccountAuth {

    public interface CallBack {
    }

    public interface ConnectionListener {
    }

    private BfcAccountAuth() {
    }

    public void bindService(Context context, CallBack callBack, ConnectionListener listener) {
    }

    public void unBindService(Context context) {
    }

    public static class Builder {
        private boolean debug;
        private boolean debugUrl;
        private String host;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDebugUrl(boolean debugUrl) {
            this.debugUrl = debugUrl;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public BfcAccountAuth build(Context context) {
            return new BfcAccountAuth();
        }
    }
}
