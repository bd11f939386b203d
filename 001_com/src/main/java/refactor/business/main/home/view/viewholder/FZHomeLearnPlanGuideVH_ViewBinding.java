/*
 * Binds and releases the guideLearn view of an FZHomeLearnPlanGuideVH. The constructor looks it up
 * in source by id and stores it on the target, throwing if source lacks it. unbind nulls both the
 * target reference and that field.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeLearnPlanGuideVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeLearnPlanGuideVH target;

    public FZHomeLearnPlanGuideVH_ViewBinding(FZHomeLearnPlanGuideVH target, View source) {
        this.target = target;

        target.guideLearn = Utils.findRequiredViewAsType(source, 2131297221, "field 'guideLearn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeLearnPlanGuideVH target = this.target;
        // A second unbind sees target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.guideLearn = null;
        }
    }
}
