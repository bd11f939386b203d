package com.galnerex.mrouter.callback;

/**
 * Told when the server rejects the access token.
 */
public interface TokenInvalidCallback {

    void onTokenInvalid();
}
