/*
 * Copies intent extras into a FZNoticeEditActivity's fields. The generic bind casts its argument
 * and delegates to the typed bind. The typed bind reads "id" into noticeId and "extra" into
 * content.
 */
package com.prilavex.peiyin.im.view;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZNoticeEditActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // aptintent.lib.Binder
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24964, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-FZNoticeEditActivity argument throws ClassCastException here.
        bind((FZNoticeEditActivity) obj);
    }

    public void bind(FZNoticeEditActivity fZNoticeEditActivity) {
        if (PatchProxy.proxy(new Object[]{fZNoticeEditActivity}, this, changeQuickRedirect, false, 24963, new Class[]{FZNoticeEditActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = fZNoticeEditActivity.getIntent().getExtras();
        // With no extras, both fields keep their current values.
        if (extras == null) {
            return;
        }
        // Each key is copied only when present; a value of another type than String throws
        // ClassCastException on the cast.
        if (extras.containsKey("id")) {
            fZNoticeEditActivity.noticeId = (String) extras.get("id");
        }
        if (extras.containsKey("extra")) {
            fZNoticeEditActivity.content = (String) extras.get("extra");
        }
    }
}
