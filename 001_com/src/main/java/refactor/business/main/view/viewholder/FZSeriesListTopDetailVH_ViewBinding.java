/*
 * Connects a FZSeriesListTopDetailVH to the views inside its item layout, then releases them. The
 * constructor looks up five views by id in the source view and writes them into the holder's
 * fields. unbind later nulls those same fields and drops the holder reference, so it must run
 * exactly once per binding.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSeriesListTopDetailVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSeriesListTopDetailVH target;

    /**
     * Each lookup fails with an exception that names the quoted field if the id is missing from
     * source or the view has another type, so a layout change surfaces here rather than as a later
     * null.
     */
    public FZSeriesListTopDetailVH_ViewBinding(FZSeriesListTopDetailVH target, View source) {
        this.target = target;
        target.seriesCover = Utils.findRequiredViewAsType(source, 2131300174, "field 'seriesCover'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, 2131300828, "field 'tvDesc'", TextView.class);
        target.tvLaunch = Utils.findRequiredViewAsType(source, 2131301700, "field 'tvLaunch'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, 2131297373, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, a patch has handled it and the body below
        // is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39745, new Class[0], Void.TYPE).isSupported) {
            FZSeriesListTopDetailVH target = this.target;
            if (target != null) {
                this.target = null;
                target.seriesCover = null;
                target.tvDesc = null;
                target.tvLaunch = null;
                target.imgBack = null;
                target.tvTitle = null;
                return;
            }
            // Reached only when target is already null, so a second unbind throws instead of
            // passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
