/*
 * Reply envelope for that service. Its status_code uses the opposite convention to FZResponse: 0
 * means success and 1 failure.
 */
package refactor.service.net;

import refactor.common.base.FZBean;

public class FZShanBayResponse<T> implements FZBean {
    /**
     * 扇贝的status:0正确
     */
    public static final int STATUS_SUCCESS = 0;
    /**
     * 扇贝的status:1错误
     */
    public static final int STATUS_FAIL = 1;

    public int status_code;
    public String msg;
    public T data;
}
