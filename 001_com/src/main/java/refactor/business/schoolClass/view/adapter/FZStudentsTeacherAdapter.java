/*
 * Shows one row per student of a teacher's task detail, with finished courses, time used, word
 * accuracy, score and badges. setTaskDetail supplies both the student list and the detail that
 * bindStudent reads, so no row is drawn before it is called, because getItemCount returns 0 while
 * the list is null. showSetStars sets a flag on each student so every bound row shows its
 * star-setting icon, and a click on that icon passes the student to the contract view's
 * showStudentStarDialog. Tapping a row opens FZErrorWordActivity for that student and task.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.publicutils.uitls.TimeUtil;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.activity.FZErrorWordActivity;
import refactor.business.schoolClass.contract.FZTaskDetailTeacherContract;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;

public class FZStudentsTeacherAdapter extends RecyclerView.Adapter {

    /**
     * Same list object as taskDetail.task_lists, so the showSetStar flags written here live on the
     * detail's own student objects; null until setTaskDetail runs.
     */
    private List<FZTeacherTaskDetail.FZStudentInfo> students;
    private FZTeacherTaskDetail taskDetail;
    /**
     * Contract view that receives star-dialog requests from the row icons.
     */
    private FZTaskDetailTeacherContract.IView view;
    /**
     * Sent to FZErrorWordActivity as the "task_id" extra on every row tap.
     */
    private String taskId;

    public FZStudentsTeacherAdapter(FZTaskDetailTeacherContract.IView view, String taskId) {
        this.view = view;
        this.taskId = taskId;
    }

    /**
     * 显示设置星标图标
     */
    public void showSetStars() {
        // With a null or empty list nothing changes and no redraw happens; otherwise every student
        // gets the flag and all rows are redrawn once.
        if (students != null && students.size() > 0) {
            for (int i = 0; i < students.size(); i++) {
                students.get(i).showSetStar = true;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return students != null ? students.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStudent((StudentsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStudentsViewHolder(parent, viewType);
    }

    public void setTaskDetail(FZTeacherTaskDetail taskDetail) {
        // The list is kept by reference, not copied, and both fields must be set together because
        // bindStudent reads taskDetail.task_status for the first row.
        this.students = taskDetail.task_lists;
        this.taskDetail = taskDetail;
        notifyDataSetChanged();
    }

    public StudentsViewHolder createStudentsViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout.fz_item_teacher_task_student_info, parent, false);
        return new StudentsViewHolder(view);
    }

    public void bindStudent(final StudentsViewHolder holder, int position) {
        // A null entry returns early, so a recycled holder keeps the previous row's texts and
        // listeners.
        final FZTeacherTaskDetail.FZStudentInfo student = students.get(position);
        if (student == null) {
            return;
        }

        holder.nicknameView.setText(student.nickname);
        // For example, finish_num 3 and task_course_num 5 show "3/5".
        holder.finishCountView.setText(student.finish_num + "/" + student.task_course_num);
        String timeText = TimeUtil.formatDuration(student.use_time);
        // A dash stands in when formatDuration gives an empty string.
        holder.useTimeView.setText(TextUtils.isEmpty(timeText) ? "-" : timeText);
        // A dash appears when the total is empty or "0" or nothing is finished; otherwise 8 right
        // of 10 words shows "8/10".
        if (TextUtils.isEmpty(student.word_total) || student.word_total.equals("0") || student.finish_num==0) {
            holder.wordCountView.setText("-");
        } else {
            holder.wordCountView.setText(student.word_right_num + "/" + student.word_total);
        }
        holder.scoreView.setText(student.getScore());

        // Only the first row can show the high-score image, and only when task_status is 1 and its
        // score is above 0, so it relies on task_lists arriving best score first.
        if (position == 0 && taskDetail.task_status == 1 && student.score > 0) {
            holder.highScoreView.setVisibility(View.VISIBLE);
        } else {
            holder.highScoreView.setVisibility(View.GONE);
        }

        // Badge views are set on every bind, so a recycled holder does not keep a badge from an
        // earlier row.
        if (student.isStar()) {
            holder.starView.setVisibility(View.VISIBLE);
        } else {
            holder.starView.setVisibility(View.GONE);
        }

        // Hidden until showSetStars has set showSetStar for this student.
        holder.starSetView.setVisibility(student.showSetStar ? View.VISIBLE : View.GONE);
        holder.starSetView.setOnClickListener(v -> {
            FZStudentsTeacherAdapter.this.view.showStudentStarDialog(student);
        });

        // is_complete "0" hides the tag, "1" shows 新 only when is_update is "1", and "2" shows 补;
        // any other value leaves the tag as the recycled holder had it.
        if (student.is_complete.equals("0")) {
            holder.statusView.setVisibility(View.GONE);
        } else if (student.is_complete.equals("1")) {
            if (student.is_update.equals("1")) {
                holder.statusView.setText("新");
                holder.statusView.setBackgroundResource(R.drawable.tag_new);
                holder.statusView.setVisibility(View.VISIBLE);
            } else if (student.is_update.equals("0")) {
                holder.statusView.setVisibility(View.GONE);
            }
        } else if (student.is_complete.equals("2")) {
            holder.statusView.setText("补");
            holder.statusView.setBackgroundResource(R.drawable.tag_supplement);
            holder.statusView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // True when the student has finished no course, and passed along as the "is_unworked"
            // extra.
            boolean isUnworked = student.finish_num == 0;
            Intent intent = new Intent(FZApplicationCompat.getAppContext(), FZErrorWordActivity.class);
            intent.putExtra("task_id", FZStudentsTeacherAdapter.this.taskId)
                    .putExtra("uid", student.uid)
                    .putExtra("student_name", student.nickname)
                    .putExtra("is_unworked", isUnworked);
            // The activity is started from the application context rather than an Activity, so it
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FZApplicationCompat.getAppContext().startActivity(intent);
        });

    }

    /**
     * Looks up each row view once by id, so bindStudent only sets values and listeners.
     */
    public class StudentsViewHolder extends RecyclerView.ViewHolder {

        TextView nicknameView;
        TextView finishCountView;
        TextView useTimeView;
        TextView scoreView;
        ImageView highScoreView;
        ImageView starSetView;
        ImageView starView;
        TextView statusView;
        TextView wordCountView;

        public StudentsViewHolder(View itemView) {
            super(itemView);

            nicknameView = (TextView) itemView.findViewById(R.id.text_view_student_name);
            finishCountView = (TextView) itemView.findViewById(R.id.text_view_finish_count);
            useTimeView = (TextView) itemView.findViewById(R.id.text_view_user_time);
            scoreView = (TextView) itemView.findViewById(R.id.text_view_score);
            starSetView = (ImageView) itemView.findViewById(R.id.image_view_set_star);
            starView = (ImageView) itemView.findViewById(R.id.image_view_star);
            highScoreView = (ImageView) itemView.findViewById(R.id.image_view_high_score);
            statusView = (TextView) itemView.findViewById(R.id.text_view_status);
            wordCountView = (TextView) itemView.findViewById(R.id.text_view_word_count);
        }
    }

}
