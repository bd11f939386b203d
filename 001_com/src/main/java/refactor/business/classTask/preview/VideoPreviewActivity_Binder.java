/*
 * Copies the "id" and "match_word" extras from the activity's intent into its videoId and
 * matchWord fields, the same keys initData reads. The Object overload casts and delegates to the
 * typed bind.
 */
package refactor.business.classTask.preview;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPreviewActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28739, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((VideoPreviewActivity) o);
    }

    public void bind(VideoPreviewActivity object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 28738, new Class[]{VideoPreviewActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = object.getIntent().getExtras();
        // An intent with no extras leaves both fields unchanged.
        if (bundle == null) {
            return;
        }

        // containsKey keeps the current value when a key is absent, while a present non-String
        // value makes the cast throw ClassCastException.
        if (bundle.containsKey("id")) {
            object.videoId = (String) bundle.get("id");
        }
        if (bundle.containsKey("match_word")) {
            object.matchWord = (String) bundle.get("match_word");
        }
    }
}
