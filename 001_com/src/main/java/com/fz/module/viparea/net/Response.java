/*
 * Generic envelope for a server reply: an integer status, a message and a typed data payload,
 * where only status 1 counts as success.
 */
package com.fz.module.viparea.net;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class Response<T>  implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_403 = 403;

    public Response() {
    }

    public boolean isResponseSuccess(){

        // Only status is compared; msg and data are not looked at.
        return status == STATUS_SUCCESS;
    }

    public Response(int status) {
        this.status = status;
    }

    public int status;

    public String msg;

    public T data;

}
