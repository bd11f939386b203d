/*
 * Finds the title, the see-more text and the two divider views of the person-course header under
 * the given root, using ids from four different R classes, and stores them in the view holder's
 * fields; a missing view or a view of the wrong type makes construction fail.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.dub.R;

public class FZPersonCourseVH_ViewBinding implements Unbinder {
    private FZPersonCourseVH mTarget;

    public FZPersonCourseVH_ViewBinding(FZPersonCourseVH target, View source) {
        mTarget = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSeeMore = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        target.mLine1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, com.fz.lib.ui.R.id.line2, "field 'mLine2'");
    }

    @Override
    public void unbind() {
        FZPersonCourseVH target = mTarget;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mTvTitle = null;
        target.mTvSeeMore = null;
        target.mLine1 = null;
        target.mLine2 = null;
    }
}
