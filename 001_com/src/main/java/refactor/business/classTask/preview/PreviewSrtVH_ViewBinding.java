/*
 * Looks up the holder's three views by id in the item view and stores them in its fields, then
 * clears those fields on unbind.
 */
package refactor.business.classTask.preview;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewSrtVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PreviewSrtVH target;

    public PreviewSrtVH_ViewBinding(PreviewSrtVH target, View source) {
        this.target = target;

        // Throws if an id is absent or has the wrong view type, and the quoted field name goes
        // into that error message.
        target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_preview_srt_srt, "field 'mTvSrt'", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_preview_srt_translate, "field 'mTvTranslate'", TextView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.frame_preview_srt_root, "field 'mLayoutRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PreviewSrtVH target = this.target;
        // Because target is nulled just below, a second unbind call always ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSrt = null;
        target.mTvTranslate = null;
        target.mLayoutRoot = null;
    }
}
