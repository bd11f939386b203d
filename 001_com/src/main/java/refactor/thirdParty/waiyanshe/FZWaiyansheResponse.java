/*
 * A generic response envelope with a numeric code, a message and a typed data payload. Code 0
 * means success.
 */
package refactor.thirdParty.waiyanshe;

import refactor.common.base.FZBean;

public class FZWaiyansheResponse<T> implements FZBean {

  public static final int STATUS_SUCCESS = 0;

  public int code;
  public String message;
  public T data;
}
