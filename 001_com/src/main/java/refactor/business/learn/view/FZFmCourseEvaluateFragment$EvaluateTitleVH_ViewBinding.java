/*
 * Binds the two text views of the evaluation header holder by resource id and releases them on
 * unbind. The constructor fills mTvCount and mTvEvaluate. unbind nulls both and drops the holder
 * reference, which makes a second call throw.
 */
package refactor.business.learn.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseEvaluateFragment$EvaluateTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZFmCourseEvaluateFragment.EvaluateTitleVH target;

    public FZFmCourseEvaluateFragment$EvaluateTitleVH_ViewBinding(FZFmCourseEvaluateFragment.EvaluateTitleVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view found is not a TextView.
        target.mTvCount = Utils.findRequiredViewAsType(source, 2131301368, "field 'mTvCount'", TextView.class);
        target.mTvEvaluate = Utils.findRequiredViewAsType(source, 2131301503, "field 'mTvEvaluate'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseEvaluateFragment.EvaluateTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind hits the null check above.
        this.target = null;

        target.mTvCount = null;
        target.mTvEvaluate = null;
    }
}
