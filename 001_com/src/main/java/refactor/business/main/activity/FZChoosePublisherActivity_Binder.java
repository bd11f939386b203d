/*
 * The Object overload only casts and forwards to the typed overload, which reads "grade" and
 * "is_collation".
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copies intent extras into the activity's package-private fields; it runs through
 * AptIntent.bind(activity).
 */
public final class FZChoosePublisherActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point through the Binder interface; an argument that is not an
     * FZChoosePublisherActivity fails the cast.
     */
    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 35617, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        } else {
            bind((FZChoosePublisherActivity) obj);
        }
    }

    public void bind(FZChoosePublisherActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 35616, new Class[]{FZChoosePublisherActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // With no extras, or with a key absent, the field keeps its default (grade 0, isCollation
        // false); present values are unboxed from Integer and Boolean.
        if (extras != null) {
            if (extras.containsKey("grade")) {
                activity.grade = (Integer) extras.get("grade");
            }
            if (extras.containsKey("is_collation")) {
                activity.isCollation = (Boolean) extras.get("is_collation");
            }
        }
    }
}
