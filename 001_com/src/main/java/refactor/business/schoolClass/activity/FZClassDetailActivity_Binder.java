/*
 * Copies the launch extras into FZClassDetailActivity's fields; onCreate calls it through
 * AptIntent.bind before checking classBean. The generic bind(Object) casts and forwards to the
 * typed overload, which reads the "class" and "position" keys.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.schoolClass.model.bean.FZClassBean;

public final class FZClassDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 43933, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZClassDetailActivity) o);
    }

    public void bind(FZClassDetailActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 43932, new Class[]{FZClassDetailActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Each key is copied only when present; a missing key leaves its field at null or 0, and
        // with no extras at all nothing changes.
        if (extras.containsKey("class")) {
            activity.classBean = (FZClassBean) extras.get("class");
        }
        if (extras.containsKey("position")) {
            // Unboxing assumes the extra was stored as an Integer.
            activity.position = (Integer) extras.get("position");
        }
    }
}
