/*
 * Copies the DubPreview stored under the intent key "extra" into
 * LightLessonPreviewActivity.dubPreview when the activity binds itself.
 */
package refactor.business.dub.lightLessonPreview;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.dubPreview.DubPreview;

/**
 * data binder
 */
public final class LightLessonPreviewActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 31188, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Generic entry point; the cast throws ClassCastException for any target other than
        // LightLessonPreviewActivity.
        bind((LightLessonPreviewActivity) o);
    }

    public void bind(LightLessonPreviewActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 31187, new Class[]{LightLessonPreviewActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = target.getIntent().getExtras();
        // An intent with no extras leaves dubPreview untouched.
        if (extras == null) {
            return;
        }
        String extraKey = "extra";
        if (extras.containsKey(extraKey)) {
            // If the stored value is not a DubPreview, the cast throws ClassCastException; a
            // missing key leaves the field as it was.
            target.dubPreview = (DubPreview) extras.get(extraKey);
        }
    }
}
