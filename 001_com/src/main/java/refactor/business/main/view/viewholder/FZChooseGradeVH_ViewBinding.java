/*
 * Connects FZChooseGradeVH's annotated fields to views found in the inflated row and clears them
 * again on unbind. The constructor must run before bindGrade is used, because that method
 * dereferences all three fields.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZChooseGradeVH_ViewBinding implements Unbinder {

    private FZChooseGradeVH target;

    public FZChooseGradeVH_ViewBinding(FZChooseGradeVH target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from the
        // row or the view has the wrong type.
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        FZChooseGradeVH target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGrade = null;
        target.mImgChoose = null;
        target.mViewLine = null;
    }
}
