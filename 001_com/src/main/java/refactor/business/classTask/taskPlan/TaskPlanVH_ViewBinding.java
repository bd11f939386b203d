/*
 * Assigns the four TextView fields of a TaskPlanVH from a row view and clears them on unbind. Each
 * lookup throws if its id is absent or the view is not a TextView, and unbind throws
 * IllegalStateException when called a second time.
 */
package refactor.business.classTask.taskPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskPlanVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TaskPlanVH target;

    public TaskPlanVH_ViewBinding(TaskPlanVH target, View source) {
        this.target = target;
        target.mTvPlanName = Utils.findRequiredViewAsType(source, 2131301988, "field 'mTvPlanName'", TextView.class);
        target.mTvPlanDesc = Utils.findRequiredViewAsType(source, 2131301986, "field 'mTvPlanDesc'", TextView.class);
        target.mTvDifficulty = Utils.findRequiredViewAsType(source, 2131301442, "field 'mTvDifficulty'", TextView.class);
        target.mTvSelectCount = Utils.findRequiredViewAsType(source, 2131302156, "field 'mTvSelectCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch handles the call, it returns here and the fields stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskPlanVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any repeat unbind fail at the check above.
        this.target = null;
        // Dropping the four view references keeps the holder from holding the row's views after
        // unbind.
        target.mTvPlanName = null;
        target.mTvPlanDesc = null;
        target.mTvDifficulty = null;
        target.mTvSelectCount = null;
    }
}
