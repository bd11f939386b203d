/*
 * Copies the "id" extra into FZFmCourseToEvaluateActivity.courseId and leaves it unchanged when
 * the extras or the key are missing; bind(Object) casts and delegates.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZFmCourseToEvaluateActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33052, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmCourseToEvaluateActivity) obj);
    }

    public void bind(FZFmCourseToEvaluateActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33051, new Class[]{FZFmCourseToEvaluateActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String idKey = "id";
        if (extras.containsKey(idKey)) {
            // The value must be a String or null, since any other type fails this cast.
            activity.courseId = (String) extras.get(idKey);
        }
    }
}
