/*
 * Copies the serialized "extra" argument out of an activity's intent extras into
 * FZDubbingActivity.extra. The typed bind does the work, and the Object overload required by
 * aptintent's Binder interface casts its argument and delegates to it.
 */
package refactor.business.dub.dubbing;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZDubbingActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect; // robust 热修复补丁入口

    public void bind(final FZDubbingActivity destination) {
        if(PatchProxy.isSupport(new Object[]{destination}, this, changeQuickRedirect, false, 31117, new Class[]{FZDubbingActivity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{destination}, this, changeQuickRedirect, false, 31117, new Class[]{FZDubbingActivity.class}, Void.TYPE);
            return;
        }

        Bundle bundle = destination.getIntent().getExtras();
        // Without an extras bundle the field is left as it was.
        if (null == bundle) { // maybe no extras bundle
            return;
        }
        // A missing key leaves the field unchanged. A value of any other type makes the cast throw
        // ClassCastException.
        if (bundle.containsKey("extra")) {
            destination.extra = (FZDubbingActivityExtra) bundle.get("extra");
        }
    }

    @Override public void bind(Object obj) {
        if(PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 31118, new Class[]{Object.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 31118, new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // Passing anything other than an FZDubbingActivity throws ClassCastException here.
        bind((FZDubbingActivity) obj);
    }
}
