/*
 * Connects a view holder's fields to the views of an inflated item layout, and later detaches
 * them. The constructor finds nineteen views under source by resource id, checks each against its
 * expected class and stores it on the holder. unbind() clears the holder reference and sets each
 * of those fields back to null. Construction comes first, and unbind() works only once per
 * binding, since a second call finds the holder reference already cleared and throws.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Holds the bound holder only between construction and unbind(); as an Unbinder, the owner
 * releases all views through that single call.
 */
public class SchoolClassWrapperVH_ViewBinding implements Unbinder {

    /**
     * Patch hook that PatchProxy.proxy consults in unbind().
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind(), which treats null as the sign that the bindings
     * were already released.
     */
    private SchoolClassWrapperVH viewHolder;

    /**
     * Each lookup throws IllegalStateException if the id is absent from source or the view is not
     * of the requested class, so a layout lacking any of these views fails here rather than at
     * first use. The quoted string names the field in that error message.
     */
    public SchoolClassWrapperVH_ViewBinding(SchoolClassWrapperVH viewHolder, View source) {
        this.viewHolder = viewHolder;
        viewHolder.mTvToSchoolClass = Utils.findRequiredViewAsType(source, R.id.tv_to_school_class, "field 'mTvToSchoolClass'", TextView.class);
        viewHolder.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        viewHolder.mLayoutIndentityNone = Utils.findRequiredViewAsType(source, R.id.layout_indentity_none, "field 'mLayoutIndentityNone'", LinearLayout.class);
        viewHolder.mTvIndentityNoneAddClass = Utils.findRequiredViewAsType(source, R.id.tv_identity_none_add_class, "field 'mTvIndentityNoneAddClass'", TextView.class);
        viewHolder.mLayoutClassTask = Utils.findRequiredViewAsType(source, R.id.layout_class_task, "field 'mLayoutClassTask'", RelativeLayout.class);
        viewHolder.mImgCourseCover = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'mImgCourseCover'", ImageView.class);
        viewHolder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewHolder.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        viewHolder.mTvTimeStartToEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_start_to_end, "field 'mTvTimeStartToEnd'", TextView.class);
        viewHolder.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircularSeekBar.class);
        viewHolder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        viewHolder.mImgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'mImgYes'", ImageView.class);
        viewHolder.mTvTeacherCreateClassTasks = Utils.findRequiredViewAsType(source, R.id.tv_teacher_create_class_tasks, "field 'mTvTeacherCreateClassTasks'", TextView.class);
        viewHolder.mLayoutStudentClassNoTask = Utils.findRequiredViewAsType(source, R.id.layout_student_class_no_task, "field 'mLayoutStudentClassNoTask'", LinearLayout.class);
        viewHolder.mTvStudentNoticeTeacher = Utils.findRequiredViewAsType(source, R.id.tv_student_notice_teacher, "field 'mTvStudentNoticeTeacher'", TextView.class);
        viewHolder.mLayoutTeacherNoClass = Utils.findRequiredViewAsType(source, R.id.layout_teacher_no_class, "field 'mLayoutTeacherNoClass'", LinearLayout.class);
        viewHolder.mTvTeacherCreateClass = Utils.findRequiredViewAsType(source, R.id.tv_teacher_create_class, "field 'mTvTeacherCreateClass'", TextView.class);
        viewHolder.mLayoutTeacherClassNoTask = Utils.findRequiredViewAsType(source, R.id.layout_teacher_class_no_task, "field 'mLayoutTeacherClassNoTask'", LinearLayout.class);
        viewHolder.mTvTeacherAddTask = Utils.findRequiredViewAsType(source, R.id.tv_teacher_add_task, "field 'mTvTeacherAddTask'", TextView.class);
    }

    @Override
    public void unbind() {
        // When an installed patch handles the call, it replaces the body below and this method
        // returns at once.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SchoolClassWrapperVH viewHolder = this.viewHolder;
        // The reference is nulled on the first call, so a second unbind() throws instead of
        // silently doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard above trips on any later call.
        this.viewHolder = null;
        // Dropping each view reference lets the item's view tree be collected once nothing else
        // holds it; code that reads these fields after unbind() gets null.
        viewHolder.mTvToSchoolClass = null;
        viewHolder.mImgIcon = null;
        viewHolder.mLayoutIndentityNone = null;
        viewHolder.mTvIndentityNoneAddClass = null;
        viewHolder.mLayoutClassTask = null;
        viewHolder.mImgCourseCover = null;
        viewHolder.mTvTime = null;
        viewHolder.mTvClassName = null;
        viewHolder.mTvTimeStartToEnd = null;
        viewHolder.mCircleProgress = null;
        viewHolder.mTvProgress = null;
        viewHolder.mImgYes = null;
        viewHolder.mTvTeacherCreateClassTasks = null;
        viewHolder.mLayoutStudentClassNoTask = null;
        viewHolder.mTvStudentNoticeTeacher = null;
        viewHolder.mLayoutTeacherNoClass = null;
        viewHolder.mTvTeacherCreateClass = null;
        viewHolder.mLayoutTeacherClassNoTask = null;
        viewHolder.mTvTeacherAddTask = null;
    }
}
