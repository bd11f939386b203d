/*
 * Declares the views of a class card: cover, class name, progress text and ring, time and time
 * range, a link to the class, and separate layouts for a student with no task, a teacher with no
 * task, a teacher with no class and a user with no identity, each with its own prompt text or
 * action.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import refactor.business.schoolClass.model.bean.SchoolClassWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * The type parameter lets subclasses bind a narrower SchoolClassWrapper type while reusing these
 * view fields.
 */
public class SchoolClassWrapperVH<D extends SchoolClassWrapper> extends FZBaseViewHolder<D> {
    @BindView(R.id.img_cover)
    ImageView mImgCourseCover;
    @BindView(R.id.tv_name)
    TextView mTvClassName;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.layout_class_task)
    RelativeLayout mLayoutClassTask;
    @BindView(R.id.tv_to_school_class)
    TextView mTvToSchoolClass;
    @BindView(R.id.tv_end_time)
    TextView mTvTimeStartToEnd;
    @BindView(R.id.layout_student_class_no_task)
    LinearLayout mLayoutStudentClassNoTask;
    @BindView(R.id.layout_teacher_class_no_task)
    LinearLayout mLayoutTeacherClassNoTask;
    /**
     * These two TextViews are bound by numeric resource id rather than an R.id name; like the
     * others, each still needs a matching view in the layout.
     */
    @BindView(2131302337)
    TextView mTvTeacherCreateClass;
    @BindView(2131302338)
    TextView mTvTeacherAddTask;
    @BindView(R.id.tv_teacher_create_class_tasks)
    TextView mTvTeacherCreateClassTasks;
    @BindView(R.id.layout_teacher_no_class)
    LinearLayout mLayoutTeacherNoClass;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_indentity_none_add_class)
    TextView mTvIndentityNoneAddClass;
    @BindView(R.id.layout_indentity_none)
    LinearLayout mLayoutIndentityNone;
    @BindView(R.id.tv_student_notice_teacher)
    TextView mTvStudentNoticeTeacher;
    @BindView(R.id.img_yes)
    ImageView mImgYes;

    @BindView(R.id.circle_progress)
    CircularSeekBar mCircleProgress;

}
