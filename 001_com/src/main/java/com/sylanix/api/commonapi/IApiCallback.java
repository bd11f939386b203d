/*
 * Result callback for CommonApi calls. On failure the error code arrives as a string.
 */
package com.sylanix.api.commonapi;

public interface IApiCallback {

  void onApiSuccess();

  void onApiFail(String errorCode, String message);

}
