/*
 * Copies the "album_id" extra into FZCourseAlbumTaskActivity.albumId; the Object overload casts
 * and forwards to the typed one.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZCourseAlbumTaskActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binder interface entry; the argument must be an FZCourseAlbumTaskActivity, or the cast
     * fails.
     */
    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 35634, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        } else {
            bind((FZCourseAlbumTaskActivity) obj);
        }
    }

    public void bind(FZCourseAlbumTaskActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 35633, new Class[]{FZCourseAlbumTaskActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        // No extras, or no album_id key, leaves albumId untouched (null by default); a present
        // value is cast to String.
        if (extras != null && extras.containsKey("album_id")) {
            activity.albumId = (String) extras.get("album_id");
        }
    }
}
