/*
 * Assigns the four view fields of GreatShowVH from ids under source, finding the two plain View
 * fields without a cast, and sets the same fields to null in unbind. A missing id throws at
 * construction, and a repeat unbind throws because the first call cleared target.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;

public class GreatShowVH_ViewBinding implements Unbinder {
    private GreatShowVH target;

    public GreatShowVH_ViewBinding(GreatShowVH target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mImgMask = Utils.findRequiredView(source, R.id.img_mask, "field 'mImgMask'");
        target.mViewSelect = Utils.findRequiredView(source, R.id.view_select, "field 'mViewSelect'");
    }

    @Override
    public void unbind() {
        GreatShowVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
        target.mTvCourseTitle = null;
        target.mImgMask = null;
        target.mViewSelect = null;
    }
}
