/*
 * Adds success and error callbacks tagged by an int flag, so one view can tell several requests
 * apart.
 */
package com.sylanix.lib_common.base;

import com.sylanix.lib_common.net.rx.exception.ApiException;

public interface DataView extends BaseView {
    void onError(int flag, ApiException error);

    void onSuccess(int flag, Object data);
}
