/*
 * Fills a ClassDetailTeacherActivity from its launch intent. The Object overload casts and
 * delegates to the typed overload, which copies the "id" extra into classId. When there are no
 * extras, or the key is missing, the field is not touched.
 */
package refactor.business.schoolClass.classDetail.teacher;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClassDetailTeacherActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44106, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing any object other than the teacher activity throws ClassCastException.
        bind((ClassDetailTeacherActivity) obj);
    }

    public void bind(ClassDetailTeacherActivity classDetailTeacherActivity) {
        if (PatchProxy.proxy(new Object[]{classDetailTeacherActivity}, this, changeQuickRedirect, false, 44105, new Class[]{ClassDetailTeacherActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = classDetailTeacherActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("id")) {
            // The stored value is cast to String, so a non-String "id" extra would throw.
            classDetailTeacherActivity.classId = (String) extras.get("id");
        }
    }
}
