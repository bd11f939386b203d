/*
 * Task-detail screen that shows either the teacher's or a student's view of one class task.
 * Callers start it through one of the three static starters, which put TASK_DETAIL_TYPE and task,
 * group and student extras into the intent. onCreate sets the layout, and initView reads those
 * extras back into fields, builds both fragments, and places the one matching the type into
 * rounded_layout. Type 2 is the student report, with no edit button. Type 1 is the teacher view,
 * whose edit button opens task management for the task's courses. Any other type sets no title and
 * adds no fragment.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.view.fragment.FZTaskDetailStudentFragment;
import refactor.business.schoolClass.view.fragment.FZTaskDetailTeacherFragment;
import refactor.common.base.FZBaseActivity;

public class FZClassTaskDetailActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0 when the extra is absent, which matches neither branch in initView.
     */
    private int detailType;
    private String groupId;
    private String grade;
    /**
     * Kept as a String and handed unchanged to the student fragment.
     */
    private String hasWordExercise;
    private String studentName;
    /**
     * Only startWithTask supplies it, so it is null for the other two starters.
     */
    private FZTask taskBean;
    private String taskId;

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an intent, every field keeps its default, and the type-0 path adds no fragment.
        if (getIntent() != null) {
            this.detailType = getIntent().getIntExtra("TASK_DETAIL_TYPE", 0);
            this.taskId = getIntent().getStringExtra("task_id");
            this.groupId = getIntent().getStringExtra("group_id");
            this.studentName = getIntent().getStringExtra("student_name");
            this.grade = getIntent().getStringExtra("grade");
            this.hasWordExercise = getIntent().getStringExtra("has_word_exercise");
            this.taskBean = (FZTask) getIntent().getSerializableExtra("task_bean");
        }
        this.mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Both return paths call trackViewOnClick, so the analytics SDK records the click
                // whether or not a patch handled it.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43951, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no task bean, the click does nothing beyond tracking.
                if (FZClassTaskDetailActivity.this.taskBean != null) {
                    String id;
                    // The bean's own id wins over the extra. For example, a bean whose task_id is
                    // empty together with extra "42" opens management for "42".
                    if (!TextUtils.isEmpty(FZClassTaskDetailActivity.this.taskBean.task_id)) {
                        id = FZClassTaskDetailActivity.this.taskBean.task_id;
                    } else {
                        id = FZClassTaskDetailActivity.this.taskId;
                    }
                    FZClassTaskDetailActivity.this.startActivity(AptIntent.create(FZIntentCreator.class).taskManageActivity(FZClassTaskDetailActivity.this.activity, id, FZClassTaskDetailActivity.this.taskBean.course_member_list));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        FZTask task = this.taskBean;
        // The teacher fragment gets the id by the same rule as the click handler. Both fragments
        // are built even though at most one is shown.
        FZTaskDetailTeacherFragment teacherFragment = (task == null || TextUtils.isEmpty(task.task_id)) ? new FZTaskDetailTeacherFragment(this.taskId) : new FZTaskDetailTeacherFragment(this.taskBean.task_id);
        // The student fragment always uses the task_id extra, never the bean's id.
        FZTaskDetailStudentFragment studentFragment = new FZTaskDetailStudentFragment(this.taskId, this.groupId, this.grade, this.hasWordExercise);
        if (this.detailType == 2) {
            // startWithTask passes no student name, so a type-2 start through it shows 练习报告.
            if (TextUtils.isEmpty(this.studentName)) {
                this.mTvTitle.setText("练习报告");
            } else {
                this.mTvTitle.setText(this.studentName + "的练习");
            }
            // The student view shows no edit button.
            this.mImgRight.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rounded_layout, studentFragment);
            // replace, rather than add, keeps one fragment in the container if initView runs again
            // on the same activity.
            transaction.commit();
        } else if (this.detailType == 1) {
            this.mTvTitle.setText("练习详情");
            // The course check below can still hide it.
            this.mImgRight.setVisibility(View.VISIBLE);
            this.mImgRight.setImageResource(R.drawable.btn_edit);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rounded_layout, teacherFragment);
            transaction.commit();
            // The edit button is only useful when the task has courses.
            FZTask currentTask = this.taskBean;
            // A course list of size 0 counts the same as null: the button is hidden.
            if (currentTask != null && currentTask.course_member_list != null && this.taskBean.course_member_list.size() > 0) {
                this.mImgRight.setVisibility(View.VISIBLE);
            } else {
                this.mImgRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * super is not called, so nothing is written to outState. After recreation the screen is
     * rebuilt from the intent extras by onCreate and initView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * initView reads task_bean with getSerializableExtra, so the task must travel as a
     * Serializable for this starter to restore it.
     */
    public static void startWithTask(Context context, int detailType, FZTask task, String taskId, String groupId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(detailType), task, taskId, groupId}, null, changeQuickRedirect, true, 43948, new Class[]{Context.class, Integer.TYPE, FZTask.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FZClassTaskDetailActivity.class);
        intent.putExtra("TASK_DETAIL_TYPE", detailType);
        intent.putExtra("task_bean", task);
        intent.putExtra("task_id", taskId);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    /**
     * No task bean is passed, so with type 1 the edit button ends up hidden.
     */
    public static void startWithStudent(Context context, int detailType, String taskId, String groupId, String studentName) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(detailType), taskId, groupId, studentName}, null, changeQuickRedirect, true, 43947, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FZClassTaskDetailActivity.class);
        intent.putExtra("TASK_DETAIL_TYPE", detailType);
        intent.putExtra("task_id", taskId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("student_name", studentName);
        context.startActivity(intent);
    }

    /**
     * The only starter that carries grade and has_word_exercise, which reach the student fragment.
     * The other starters leave them null.
     */
    public static void startWithGradeInfo(Context context, int detailType, String taskId, String groupId, String studentName, String grade, String hasWordExercise) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(detailType), taskId, groupId, studentName, grade, hasWordExercise}, null, changeQuickRedirect, true, 43946, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FZClassTaskDetailActivity.class);
        intent.putExtra("TASK_DETAIL_TYPE", detailType);
        intent.putExtra("task_id", taskId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("student_name", studentName);
        intent.putExtra("grade", grade);
        intent.putExtra("has_word_exercise", hasWordExercise);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43949, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The layout must contain rounded_layout before initView commits a fragment transaction
        // into it.
        setContentView(R.layout.activity_task_detail_teacher);
        initView();
    }
}
