/*
 * Copies launch-intent extras into a ClassDetailStudentActivity. The untyped bind casts its
 * argument and passes it to the typed bind, which reads "id" into classId. A missing extras bundle
 * or a missing key leaves classId as it was.
 */
package refactor.business.schoolClass.classDetail.student;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClassDetailStudentActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44092, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // An argument of any other type throws ClassCastException here.
        bind((ClassDetailStudentActivity) obj);
    }

    public void bind(ClassDetailStudentActivity classDetailStudentActivity) {
        if (PatchProxy.proxy(new Object[]{classDetailStudentActivity}, this, changeQuickRedirect, false, 44091, new Class[]{ClassDetailStudentActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = classDetailStudentActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("id")) {
            // The raw value is cast to String, so an "id" extra of another type would throw.
            classDetailStudentActivity.classId = (String) extras.get("id");
        }
    }
}
