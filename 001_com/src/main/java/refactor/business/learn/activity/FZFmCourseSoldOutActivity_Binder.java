/*
 * Copies the "title" extra into FZFmCourseSoldOutActivity.title; bind(Object) casts to that
 * activity and delegates.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZFmCourseSoldOutActivity_Binder implements Binder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33046, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmCourseSoldOutActivity) obj);
    }

    public void bind(FZFmCourseSoldOutActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33045, new Class[]{FZFmCourseSoldOutActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // No extras, or no "title" key, leaves title null, and onCreate then sets that null as the
        // heading text.
        if (extras == null) {
            return;
        }
        String titleKey = "title";
        if (extras.containsKey(titleKey)) {
            activity.title = (String) extras.get(titleKey);
        }
    }
}
