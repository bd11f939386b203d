/*
 * Copies the intent extras "type", "title" and "category_id" into the course activity's fields
 * when AptIntent.bind is called. Each key is read only if present, so an absent key leaves that
 * field's default, and a missing extras bundle leaves all three untouched.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZFmCourseActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(Object activity) {
        // The untyped entry point casts and delegates to the typed overload; a patch reporting
        // support replaces either body.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 33023, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZFmCourseActivity) activity);
    }

    public void bind(FZFmCourseActivity source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 33022, new Class[]{FZFmCourseActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = source.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("type")) {
            source.courseType = (int) extras.get("type");
        }
        if (extras.containsKey("title")) {
            source.title = (String) extras.get("title");
        }
        if (extras.containsKey("category_id")) {
            source.categoryId = (String) extras.get("category_id");
        }
    }
}
