/*
 * Butter Knife view binding for TaskPlanDetailFragment. The constructor looks up the plan name,
 * description, difficulty and selected-count labels and the course grid in the inflated layout and
 * stores them in the fragment's fields. unbind sets those fields back to null. The fragment gets
 * this binding from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package refactor.business.classTask.taskPlanDetail;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;

public class TaskPlanDetailFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TaskPlanDetailFragment target;

    public TaskPlanDetailFragment_ViewBinding(TaskPlanDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all five views.
        target.mTvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_task_plan_detail_name, "field 'mTvPlanName'", TextView.class);
        target.mTvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_plan_detail_desc, "field 'mTvPlanDesc'", TextView.class);
        target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_task_plan_detail_difficulty, "field 'mTvDifficulty'", TextView.class);
        target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_task_plan_detail_selected_count, "field 'mTvSelectCount'", TextView.class);
        target.mSgvCourse = Utils.findRequiredViewAsType(source, R.id.sgv_task_plan_detail_course, "field 'mSgvCourse'", FZSwipeRefreshGridView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskPlanDetailFragment target = this.target;
        if (target != null) {
            // The target is cleared first, so a later unbind finds it null and throws instead of
            // clearing the fields twice.
            this.target = null;

            // After this, the fragment's view fields are null, and any view method called on them
            // fails.
            target.mTvPlanName = null;
            target.mTvPlanDesc = null;
            target.mTvDifficulty = null;
            target.mTvSelectCount = null;
            target.mSgvCourse = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
