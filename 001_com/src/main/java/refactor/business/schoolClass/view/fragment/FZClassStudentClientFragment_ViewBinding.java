/*
 * Connects ten view fields of a FZClassStudentClientFragment to views found by id inside a source
 * view, then later releases them. The constructor does every lookup at once, each by id and
 * expected type, and unbind clears the same fields along with the stored target. The order is
 * construct once, then unbind once; a second unbind throws.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZClassStudentClientFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private FZClassStudentClientFragment target;

    public FZClassStudentClientFragment_ViewBinding(FZClassStudentClientFragment target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type makes the constructor
        // fail, and the quoted field name goes into that error message.
        target.mRecyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewClasses'", RecyclerView.class);
        target.mTvAddClass = Utils.findRequiredViewAsType(source, R.id.tv_add_class, "field 'mTvAddClass'", TextView.class);
        target.mLayoutClassInfo = Utils.findRequiredViewAsType(source, R.id.layout_class_info, "field 'mLayoutClassInfo'", RelativeLayout.class);
        target.mTvClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'mTvClassCode'", TextView.class);
        target.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
        // The task list is bound as FZSwipeRefreshRecyclerView, not as a plain RecyclerView like
        // recycler_view above.
        target.mRecyclerViewTasks = Utils.findRequiredViewAsType(source, R.id.recycler_view_task, "field 'mRecyclerViewTasks'", FZSwipeRefreshRecyclerView.class);
        target.mTvInvideStudent = Utils.findRequiredViewAsType(source, R.id.tv_invide_student, "field 'mTvInvideStudent'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mLayoutTasksEmpty = Utils.findRequiredViewAsType(source, R.id.layout_tasks_empty, "field 'mLayoutTasksEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // When supported, nothing is cleared and the target stays bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassStudentClientFragment target = this.target;
        if (target != null) {
            // The binding's own reference is dropped first, so a later call falls through to the
            // exception below.
            this.target = null;
            target.mRecyclerViewClasses = null;
            target.mTvAddClass = null;
            target.mLayoutClassInfo = null;
            target.mTvClassCode = null;
            target.mTvClassSetting = null;
            target.mRecyclerViewTasks = null;
            target.mTvInvideStudent = null;
            target.mTvClassNum = null;
            target.mLayoutContent = null;
            target.mLayoutTasksEmpty = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
