/*
 * Generic reply envelope with a numeric code, a message and typed data.
 */
package refactor.thirdParty.copyrightVideo.waiyanshe;

import refactor.common.base.FZBean;

public class FZWaiyansheResponse<T> implements FZBean {
    public static final int STATUS_SUCCESS = 0;

    public int code;
    public String message;
    public T data;
}
