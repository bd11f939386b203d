/*
 * Shows one row for each of a student's class tasks: cover, course name, VIP tag, score,
 * completion time, and a reminder button for unfinished tasks. setTaskDetails swaps the list and
 * refreshes it. RecyclerView then calls onCreateViewHolder, which hands off to
 * onCreateViewHolder_2 to inflate a row, and onBindViewHolder, which hands off to bindTaskView to
 * fill it. Clicking a row opens either the course's dub feed through the router or a show page;
 * the reminder button only notifies the listener set through setOnWarnStudentListener. Most
 * methods first pass through a PatchProxy hook.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZStudentTaskAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    /**
     * getItemCount treats null as an empty list. Assigning this field directly does not refresh
     * the list; setTaskDetails does.
     */
    public List<FZStudentTaskDetail.TaskDetail> taskDetails;

    /**
     * Used only when a row with no show is clicked, as arguments to openDubFeed.
     */
    private String classId;
    private String className;

    private OnWarnStudentListener warnListener;

    public FZStudentTaskAdapter(boolean isTeacher, String classId, String className, FZUser student, Context context) {
        this.classId = classId;
        this.className = className;
        this.context = context;
    }

    public void setOnWarnStudentListener(OnWarnStudentListener listener) {
        warnListener = listener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44459, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return taskDetails != null ? taskDetails.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 44462, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // viewType is passed on, but onCreateViewHolder_2 builds the same row layout for every
        // type.
        return onCreateViewHolder_2(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(PatchProxy.proxy(new Object[]{viewHolder,new Integer(i)},this, changeQuickRedirect,false,44461,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE).isSupported){
            return;
        }
        // This cast holds because onCreateViewHolder_2 creates only StudentTaskViewHolder.
        bindTaskView((StudentTaskViewHolder) viewHolder,i);
    }

    public void setTaskDetails(List<FZStudentTaskDetail.TaskDetail> taskDetails) {
        if (PatchProxy.proxy(new Object[]{taskDetails}, this, changeQuickRedirect, false, 44456, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.taskDetails = taskDetails;
        notifyDataSetChanged();
    }

    public StudentTaskViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44457, new Class[]{ViewGroup.class, int.class}, StudentTaskViewHolder.class);
        if (result.isSupported) {
            return (StudentTaskViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches rows itself; parent supplies only
        // the layout params.
        View v = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout.item_student_task_detail, parent, false);
        return new StudentTaskViewHolder(v);
    }

    public void bindTaskView(StudentTaskViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 44458, new Class[]{StudentTaskViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // taskDetails can't be null here: getItemCount returns 0 for null, so no row gets bound.
        // Only a null entry needs the check below.
        FZStudentTaskDetail.TaskDetail detail = taskDetails.get(i);
        if (detail == null) {
            return;
        }

        // Holders are recycled, so every visibility is set on each bind; a view hidden for one row
        // has to be shown again for the next.
        holder.mTvTag.setVisibility(detail.isVip() ? View.VISIBLE : View.GONE);
        // The first row has no divider above it.
        if(i == 0){
            holder.mViewLine.setVisibility(View.GONE);
        }else{
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        FZImageLoadHelper.create().loadImage(context, holder.mImgCover, detail.img);
        holder.mTvName.setText(detail.course_name);
        // A negative score hides the score view, e.g. -1 hides it and 0 shows "0分"; setScoreText
        // makes the view visible again for scores of zero or more.
        if (detail.score >= 0) {
            setScoreText(detail.score, holder.mTvScore);
        } else {
            holder.mTvScore.setVisibility(View.GONE);
        }
        String completeTimeStr = detail.getCompleteTime();
        // The reminder button appears only when the completion string equals this literal exactly;
        // any other value, including null, takes the other branch.
        if (TextUtils.equals(completeTimeStr, "未完成")) {
            holder.mTvCompleted.setText(completeTimeStr);
            holder.mTvCompleted.setTextColor(Color.parseColor("#D95555"));
            holder.mTvDo.setVisibility(View.VISIBLE);
            holder.mTvDo.setText("提醒");
            holder.mTvDo.setTextColor(Color.parseColor("#3FD47B"));
        } else {
            holder.mTvCompleted.setText(completeTimeStr);
            holder.mTvCompleted.setTextColor(Color.parseColor("#828282"));
            holder.mTvDo.setVisibility(View.GONE);
        }

        // The listener is set again on each bind, and it does not check the task's state; only the
        // button's visibility limits it to unfinished rows.
        holder.mTvDo.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44464, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to the analytics helper on both paths, patched or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (warnListener != null) {
                warnListener.onWarn();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.itemView.setOnClickListener(v -> {
            // The lambda captures this bind's detail; binding the holder again replaces the
            // listener, so a recycled row never opens an older task.
            if (PatchProxy.proxy(new Object[]{detail, v}, this, changeQuickRedirect, false, 44463, new Class[]{FZStudentTaskDetail.TaskDetail.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // A zero show_id opens the course's dub feed through the router; any other value
                // opens the show page for that id.
                if (detail.show_id == 0) {
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    // If the router returns null, the click does nothing.
                    if (dubService != null) {
                        dubService.openDubFeed(detail.course_id, classId, className, false);
                    }
                } else {
                    context.startActivity(FZShowDubActivity.newTypeIntent(detail.show_id, "type_class_group_show"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @SuppressLint("StringFormatInvalid")
    private void setScoreText(int score, TextView textView) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), textView}, this, changeQuickRedirect, false, 44460, new Class[]{int.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // bindTaskView calls this only with score >= 0, so the dash text is reached only by other
        // callers.
        if (score < 0) {
            textView.setText("— —");
        } else {
            textView.setText(score+"分");
        }
    }

    /**
     * onWarn carries no row or task data, so the handler cannot tell which task's button was
     * pressed.
     */
    public interface OnWarnStudentListener {
        void onWarn();
    }

    public class StudentTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        ImageView mImgCover;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_completeTime)
        TextView mTvCompleted;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_do)
        TextView mTvDo;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        public StudentTaskViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated
            // FZStudentTaskAdapter$StudentTaskViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
