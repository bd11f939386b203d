/*
 * Reads the launching intent's extras into a TaskManageActivity. The untyped bind casts its
 * argument and passes it to the typed bind, which copies "id" into taskId and "extra" into
 * taskCourses.
 */
package refactor.business.schoolClass.taskManage;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Copies intent extras into TaskManageActivity fields; runs from AptIntent.bind(this) in onCreate.
 */
public final class TaskManageActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44321, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((TaskManageActivity) obj);
    }

    public void bind(TaskManageActivity taskManageActivity) {
        if (PatchProxy.proxy(new Object[]{taskManageActivity}, this, changeQuickRedirect, false, 44320, new Class[]{TaskManageActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no extras, or with a key missing, the matching field keeps its current value. A
        // value of another type under either key throws ClassCastException on the cast.
        Bundle extras = taskManageActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                taskManageActivity.taskId = (String) extras.get("id");
            }
            if (extras.containsKey("extra")) {
                taskManageActivity.taskCourses = (ArrayList) extras.get("extra");
            }
        }
    }
}
