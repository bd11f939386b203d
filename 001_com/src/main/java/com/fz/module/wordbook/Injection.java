/*
 * Builds the placeholder view that word book screens show for empty and error states, with a retry
 * callback supplied by the caller, behind the same Robust patch check as the rest of the module.
 */
package com.fz.module.wordbook;

import android.content.Context;
import android.view.View;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Injection {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PlaceHolderView createPlaceHolderView(Context context, View.OnClickListener retryListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, retryListener}, null, changeQuickRedirect, true, 16959, new Class[]{Context.class, View.OnClickListener.class}, PlaceHolderView.class);
        if (proxy.isSupported) {
            return (PlaceHolderView) proxy.result;
        }
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        // Empty and error states are given the same image, so changing either picture means
        // editing both lines.
        placeHolderView.setEmptyImage(R.drawable.module_common_img_placeholder_empty);
        placeHolderView.setErrorImage(R.drawable.module_common_img_placeholder_empty);
        placeHolderView.setOnRetryListener(retryListener);
        return placeHolderView;
    }
}
