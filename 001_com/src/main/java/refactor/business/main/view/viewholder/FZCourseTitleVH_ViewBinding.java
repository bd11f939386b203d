/*
 * Finds the title text view in the row and stores it in FZCourseTitleVH's field before bindTitle
 * can use it, then clears it on unbind. A second unbind throws because target is already null.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZCourseTitleVH_ViewBinding implements Unbinder {

    private FZCourseTitleVH target;

    public FZCourseTitleVH_ViewBinding(FZCourseTitleVH target, View source) {
        this.target = target;

        // Throws an exception naming mTvTitle if the id is missing or the view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FZCourseTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
