/*
 * Copies the launching intent's extras into AddTaskSuccessActivity's fields under the keys
 * "extra", "class" and "time". bind(Object) casts its argument and delegates to the typed
 * overload.
 */
package refactor.business.classTask.addTask;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddTaskSuccessActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28710, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bind((AddTaskSuccessActivity) target);
    }

    public void bind(AddTaskSuccessActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28709, new Class[]{AddTaskSuccessActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        // With no extras at all, every field keeps its default.
        if (bundle == null) {
            return;
        }
        // Each key is optional: a missing key leaves its field at the default, which is null for
        // the objects and 0 for endTime.
        if (bundle.containsKey("extra")) {
            target.releaseResult = (FZReleaseTaskSucBean) bundle.get("extra");
        }
        if (bundle.containsKey("class")) {
            target.className = (String) bundle.get("class");
        }
        if (bundle.containsKey("time")) {
            target.endTime = (Long) bundle.get("time");
        }
    }
}
