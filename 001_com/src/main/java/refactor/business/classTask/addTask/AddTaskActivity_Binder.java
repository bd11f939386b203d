/*
 * Copies the "id" extra from AddTaskActivity's launch intent into its taskId field. The untyped
 * bind required by the Binder interface casts its argument and forwards to the typed overload.
 */
package refactor.business.classTask.addTask;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddTaskActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(final AddTaskActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28642,
                new Class[]{AddTaskActivity.class}, void.class).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // With no extras at all, taskId keeps its default of 0.
        if (extras == null) {
            return;
        }

        if (extras.containsKey("id")) {
            // The value is cast to Integer and unboxed. An "id" extra of another type throws
            // ClassCastException, and a null value throws NullPointerException.
            activity.taskId = (Integer)extras.get("id");
        }
    }

    @Override
    public void bind(final Object activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28643, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        bind((AddTaskActivity)activity);
    }
}
