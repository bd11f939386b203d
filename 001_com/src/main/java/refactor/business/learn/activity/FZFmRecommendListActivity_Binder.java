/*
 * Copies the "id" extra into FZFmRecommendListActivity.courseId when present; without extras or
 * that key, courseId keeps its default. bind(Object) casts to the activity and delegates.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZFmRecommendListActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33057, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmRecommendListActivity) obj);
    }

    public void bind(FZFmRecommendListActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33056, new Class[]{FZFmRecommendListActivity.class}, Void.TYPE).isSupported) {
            // A supported patch takes over the binding completely, and nothing below runs.
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String idKey = "id";
        if (extras.containsKey(idKey)) {
            activity.courseId = (String) extras.get(idKey);
        }
    }
}
