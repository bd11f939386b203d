/*
 * Connects ClassVH's view fields to the views found by id in the given item view, and clears them
 * again on unbind. The constructor must run before the holder reads any of its fields. After
 * unbind, those fields are null.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apmem.tools.layouts.FlowLayout;

public class ClassVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder whose fields were set. A null value means unbind has already run.
     */
    private ClassVH target;

    public ClassVH_ViewBinding(ClassVH classVH, View view) {
        this.target = classVH;
        // Each lookup requires the id to be present and casts the view to the field's type. The
        // quoted text names the field in the error raised when a view is missing.
        classVH.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        classVH.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        classVH.mTvClassGrade = Utils.findRequiredViewAsType(view, R.id.tv_class_grade, "field 'mTvClassGrade'", TextView.class);
        classVH.mImgCheck = Utils.findRequiredViewAsType(view, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        // This field is a plain View, so it is looked up without a type cast.
        classVH.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        classVH.mLayoutClassItem = Utils.findRequiredViewAsType(view, R.id.layout_class_item, "field 'mLayoutClassItem'", LinearLayout.class);
        classVH.mLayoutExercise = Utils.findRequiredViewAsType(view, R.id.layout_exercise, "field 'mLayoutExercise'", LinearLayout.class);
        classVH.mImgExerciseDesc = Utils.findRequiredViewAsType(view, R.id.img_exercise_desc, "field 'mImgExerciseDesc'", ImageView.class);
        classVH.mImgExerciseToggle = Utils.findRequiredViewAsType(view, R.id.img_exercise_toggle, "field 'mImgExerciseToggle'", ImageView.class);
        classVH.mFlowLayout = Utils.findRequiredViewAsType(view, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        classVH.mTvExerciseMore = Utils.findRequiredViewAsType(view, R.id.tv_exercise_more, "field 'mTvExerciseMore'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ClassVH classVH = this.target;
        if (classVH != null) {
            this.target = null;
            classVH.mImgCover = null;
            classVH.mTvClassName = null;
            classVH.mTvClassGrade = null;
            classVH.mImgCheck = null;
            classVH.mViewLine = null;
            classVH.mLayoutClassItem = null;
            classVH.mLayoutExercise = null;
            classVH.mImgExerciseDesc = null;
            classVH.mImgExerciseToggle = null;
            classVH.mFlowLayout = null;
            classVH.mTvExerciseMore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
