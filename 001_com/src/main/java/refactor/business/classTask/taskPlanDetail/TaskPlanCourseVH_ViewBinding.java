/*
 * Butter Knife binding for TaskPlanCourseVH. The constructor lets the base binding wire the
 * inherited views and then looks up the duration label. unbind clears that label and then
 * delegates to the base, and it may run only once per binding.
 */
package refactor.business.classTask.taskPlanDetail;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.view.viewholder.FZBaseCourseVideoVH_ViewBinding;

public class TaskPlanCourseVH_ViewBinding extends FZBaseCourseVideoVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TaskPlanCourseVH target;

    public TaskPlanCourseVH_ViewBinding(TaskPlanCourseVH target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or if the view is not a TextView.
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_task_course_video_duration, "field 'mTvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaskPlanCourseVH target = this.target;
        if (target != null) {
            // The target is cleared before the views, so a second unbind reaches the else branch
            // and throws.
            this.target = null;
            target.mTvDuration = null;

            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
