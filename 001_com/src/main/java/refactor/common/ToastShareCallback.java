/*
 * Exposes the share library's ToastShareCallback under this package, adding no behaviour of its
 * own.
 */
package refactor.common;

import android.content.Context;

public class ToastShareCallback extends com.fz.lib.loginshare.share.ToastShareCallback {
    public ToastShareCallback(Context context) {
        super(context);
    }
}
