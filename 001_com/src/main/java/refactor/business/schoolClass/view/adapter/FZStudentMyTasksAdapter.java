/*
 * Lists a student's class tasks, each tied to a course, in a RecyclerView and routes taps either
 * to dub playback or to an existing show. setTasks stores the list, builds the courseIds string
 * from every task and refreshes. bindTask then sets each row's tag, exercise ratio, divider,
 * cover, name, score and action button from the task's status and show_id. The action button, and
 * a row tap when show_id is 0, start playback through the DubService that Router returns; a row
 * tap with a show_id opens FZShowDubActivity instead. The listeners read groupId and shareEnabled
 * when tapped, so later setter calls affect rows that are already bound.
 */
package refactor.business.schoolClass.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZStudentMyTasksAdapter extends RecyclerView.Adapter {
    private List<FZStudentTaskDetail.TaskDetail> tasks;
    private String groupName;
    private String groupId;
    /**
     * Used for loading images, reading colors and starting FZShowDubActivity, while rows are
     * inflated with the application context.
     */
    private Context context;
    /**
     * Stays null until setTasks runs, and is passed unchanged to every launch.
     */
    private String courseIds;
    private String source;
    private String referrer;
    private boolean shareEnabled;

    public FZStudentMyTasksAdapter(String groupName, String groupId, Context context, String source, String referrer) {
        this.groupName = groupName;
        this.groupId = groupId;
        this.context = context;
        this.source = source;
        this.referrer = referrer;
    }

    public void setTasks(List<FZStudentTaskDetail.TaskDetail> tasks) {
        // A null list is ignored, so the adapter keeps showing its previous tasks.
        if (tasks == null) {
            return;
        }
        this.tasks = tasks;
        // comma-terminated list of all course ids, passed on to the dub screens
        StringBuilder listStrBuilder = new StringBuilder();
        for (FZStudentTaskDetail.TaskDetail task : tasks) {
            // For example, course ids 12 and 34 give "12,34,", trailing comma included.
            listStrBuilder.append(task.course_id + ",");
        }
        courseIds = listStrBuilder.toString();
        notifyDataSetChanged();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public MyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(2131493580, parent, false);
        return new MyTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTask((MyTaskViewHolder) holder, position);
    }

    /**
     * Only stores the flag; the click listeners read it when they run, so it takes effect on the
     * next tap without a rebind.
     */
    public void setShareEnabled(boolean enabled) {
        this.shareEnabled = enabled;
    }

    public void bindTask(MyTaskViewHolder holder, int position) {
        if (tasks == null) {
            return;
        }
        final FZStudentTaskDetail.TaskDetail detail = tasks.get(position);
        if (detail == null) {
            return;
        }
        // The tag is shown only for VIP tasks.
        holder.mTvTag.setVisibility(detail.isVip() ? View.VISIBLE : View.GONE);
        // The default shows a dash. It is replaced only when word_total is non-empty and not "0",
        // so word_right_num 3 and word_total 5 show a green "3/5".
        String pairTxt = "<font color='#3fd47b'> - </font>";
        if (!TextUtils.isEmpty(detail.word_total) && !detail.word_total.equals("0"))
            pairTxt = "<font color='#3fd47b'>" + detail.word_right_num + "/" + detail.word_total + "</font>";
        holder.mTvExerciseProgress.setText(Html.fromHtml("习题正确率 " + " " + pairTxt));
        holder.mTvExerciseProgress.setVisibility(View.VISIBLE);
        // The divider is hidden on the first row only, so lines appear between rows and not above
        // the list.
        if (position == 0) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        FZImageLoadHelper.create().loadImage(context, holder.mImgCover, detail.img);
        holder.mTvName.setText(detail.course_name);
        // A negative score hides the score view, so showScore is reached only with zero or more.
        if (detail.score >= 0) {
            showScore(detail.score, holder.mTvScore);
        } else {
            holder.mTvScore.setVisibility(View.GONE);
        }
        // For status "1", show_id 0 gives the button its own text and style; a show hides the
        // button and shows the completion time.
        if (detail.task_status.equals("1")) {
            if (detail.show_id == 0) {
                holder.mLayoutCompleteText.setVisibility(View.GONE);
                holder.mTvDo.setVisibility(View.VISIBLE);
                holder.mTvDo.setText(2131821214);
                holder.mTvDo.setTextColor(ContextCompat.getColor(FZApplicationCompat.getAppContext(), 2131099733));
                holder.mTvDo.setBackgroundResource(2131231285);
            } else {
                holder.mLayoutCompleteText.setVisibility(View.VISIBLE);
                holder.mTvCompleted.setText(detail.getCompleteTime());
                // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                holder.mTvCompleted.setTextColor(-1);
                holder.mTvDo.setVisibility(View.GONE);
            }
        } else if (detail.task_status.equals("0") || detail.task_status.equals("3")) {
            if (detail.show_id == 0) {
                holder.mLayoutCompleteText.setVisibility(View.GONE);
                holder.mTvDo.setVisibility(View.VISIBLE);
                holder.mTvDo.setText("去配音");
                holder.mTvDo.setTextColor(context.getResources().getColor(2131099948));
                holder.mTvDo.setBackgroundResource(2131231287);
            } else {
                holder.mLayoutCompleteText.setVisibility(View.VISIBLE);
                holder.mTvCompleted.setText(detail.getCompleteTime());
                holder.mTvCompleted.setTextColor(-1);
                holder.mTvDo.setVisibility(View.VISIBLE);
                holder.mTvDo.setText(2131823327);
                holder.mTvDo.setTextColor(context.getResources().getColor(2131099948));
                holder.mTvDo.setBackgroundResource(2131231287);
            }
        }
        // The button goes to dub playback whatever show_id is, unlike the row tap below.
        holder.mTvDo.setOnClickListener(view -> {
            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            // A null service makes the tap do nothing.
            if (dubService != null) {
                dubService.startDubPlayback(detail.course_id, groupId, groupName, source, courseIds, shareEnabled, true);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            // Any exception from routing or from starting the activity is printed and swallowed,
            // so a failed tap leaves the list unchanged.
            try {
                if (detail.show_id == 0) {
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        dubService.startDubPlayback(detail.course_id, groupId, groupName, source, courseIds, shareEnabled, true);
                    }
                } else {
                    // referrer is used only here, along with the fixed type string and the shared
                    // courseIds.
                    context.startActivity(FZShowDubActivity.newTaskIntent(detail.show_id, "type_class_group_show", source, detail.course_id, groupName, referrer, courseIds));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Makes the view visible and writes the score followed by 分, so 85 shows "85分". A negative
     * score gets a dash placeholder instead.
     */
    @SuppressLint("StringFormatInvalid")
    private void showScore(int score, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (score < 0) {
            textView.setText("— —分");
        } else {
            textView.setText(score + "分");
        }
    }


    public class MyTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297614)
        ImageView mImgCover;
        @BindView(2131301851)
        TextView mTvName;
        @BindView(2131301336)
        TextView mTvCompleted;
        @BindView(2131302128)
        TextView mTvScore;
        @BindView(2131302794)
        View mViewLine;
        @BindView(2131301450)
        TextView mTvDo;
        @BindView(2131302307)
        TextView mTvTag;
        @BindView(2131301512)
        TextView mTvExerciseProgress;
        @BindView(2131298420)
        LinearLayout mLayoutCompleteText;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
