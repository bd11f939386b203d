package com.prilavex.peiyin.pay;

/**
 * Payment callbacks.
 */
public interface InterfacePay {

    interface PayListener {
        /**
         * @param resultCode 0 paid, 2 cancelled by the user, any other value failed
         */
        void onPayResult(int resultCode, String payMessage);
    }
}
