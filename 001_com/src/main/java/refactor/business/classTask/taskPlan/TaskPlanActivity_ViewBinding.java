/*
 * Looks up fifteen views in an inflated layout, assigns them to fields of a TaskPlanActivity, and
 * clears those same fields again on unbind. The constructor uses findRequiredViewAsType, which
 * throws if an id is missing or the view has another type, so the layout must contain every id
 * listed here. unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package refactor.business.classTask.taskPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

public class TaskPlanActivity_ViewBinding implements Unbinder {
    /**
     * When a patch redirect is installed here, the PatchProxy check in unbind lets patched code
     * run in place of the method body; otherwise the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction until unbind; a null value marks the bindings as already cleared.
     */
    private TaskPlanActivity target;

    public TaskPlanActivity_ViewBinding(TaskPlanActivity target, View source) {
        this.target = target;

        target.mLayoutItem_1 = Utils.findRequiredViewAsType(source, 2131298521, "field 'mLayoutItem_1'", RelativeLayout.class);
        target.mLayoutItem_2 = Utils.findRequiredViewAsType(source, 2131298522, "field 'mLayoutItem_2'", RelativeLayout.class);
        target.mLayoutItem_3 = Utils.findRequiredViewAsType(source, 2131298523, "field 'mLayoutItem_3'", RelativeLayout.class);
        target.mTvItem_1 = Utils.findRequiredViewAsType(source, 2131301673, "field 'mTvItem_1'", TextView.class);
        target.mTvItem_2 = Utils.findRequiredViewAsType(source, 2131301674, "field 'mTvItem_2'", TextView.class);
        target.mTvItem_3 = Utils.findRequiredViewAsType(source, 2131301675, "field 'mTvItem_3'", TextView.class);
        target.mImgItemPointe_1 = Utils.findRequiredViewAsType(source, 2131297678, "field 'mImgItemPointe_1'", ImageView.class);
        target.mImgItemPointe_2 = Utils.findRequiredViewAsType(source, 2131297679, "field 'mImgItemPointe_2'", ImageView.class);
        target.mImgItemPointe_3 = Utils.findRequiredViewAsType(source, 2131297680, "field 'mImgItemPointe_3'", ImageView.class);
        target.mImgCursor_1 = Utils.findRequiredViewAsType(source, 2131297619, "field 'mImgCursor_1'", ImageView.class);
        target.mImgCursor_2 = Utils.findRequiredViewAsType(source, 2131297620, "field 'mImgCursor_2'", ImageView.class);
        target.mImgCursor_3 = Utils.findRequiredViewAsType(source, 2131297621, "field 'mImgCursor_3'", ImageView.class);
        target.mWrapRecycler = Utils.findRequiredViewAsType(source, 2131302964, "field 'mWrapRecycler'", RelativeLayout.class);
        target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, 2131299784, "field 'mRecyclerViewFilter'", RecyclerView.class);
        // Unlike the other lookups, this one uses findRequiredView without a type, so the field
        // receives a plain View, and its id comes from the imported R class.
        target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        // If the proxy reports the call as supported, the patched code has handled unbind and none
        // of the fields below are touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskPlanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any repeat call fails at the check above instead
        // of running the clearing again.
        this.target = null;

        // Nulling every view field drops the activity's references into the view tree, so the
        // views are not kept alive through these fields after unbind.
        target.mLayoutItem_1 = null;
        target.mLayoutItem_2 = null;
        target.mLayoutItem_3 = null;
        target.mTvItem_1 = null;
        target.mTvItem_2 = null;
        target.mTvItem_3 = null;
        target.mImgItemPointe_1 = null;
        target.mImgItemPointe_2 = null;
        target.mImgItemPointe_3 = null;
        target.mImgCursor_1 = null;
        target.mImgCursor_2 = null;
        target.mImgCursor_3 = null;
        target.mWrapRecycler = null;
        target.mRecyclerViewFilter = null;
        target.mViewLine = null;
    }
}
