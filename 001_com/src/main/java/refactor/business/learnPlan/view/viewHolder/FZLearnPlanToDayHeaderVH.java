/*
 * Draws the header for today's learning plan. bindData casts the item to FZILearnPlanComplete and
 * passes it to bindPlan. bindPlan keeps the item in plan and writes the finished and total course
 * counts into a progress bar and two labels. The matching ViewBinding class assigns the views, so
 * they are null before that binding runs and again after unbind.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZLearnPlanToDayHeaderVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.text_progress)
    TextView textProgress;
    @BindView(R.id.text_progress_count)
    TextView textProgressCount;

    /**
     * Holds the last non-null item passed to bindPlan.
     */
    FZILearnPlanComplete plan;

    @Override
    public void bindData(Object o, int position) {
        // This is the Robust hot-patch hook. If a patch is installed for this method, the patch
        // runs instead and the method returns here.
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 34967, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPlan((FZILearnPlanComplete) o, position);
    }

    public void bindPlan(FZILearnPlanComplete item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 34966, new Class[]{FZILearnPlanComplete.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item keeps the previous plan, so a rebind with null redraws the last data.
        if (item != null) {
            plan = item;
        }
        // Nothing is drawn until a plan has been seen and the views are bound.
        if (plan == null || progress == null) {
            return;
        }
        progress.setMax(plan.getTotalCourses());
        progress.setProgress(plan.getFinishedCourses());
        // The percentage is rounded to the nearest whole number. For example, 3 of 7 gives 300 / 7
        // = 42.86, shown as 43. The division is in float, so a total of 0 does not throw: 0 / 0 is
        // NaN, which rounds to 0, and a positive count over 0 rounds to Integer.MAX_VALUE.
        int currentProgress = Math.round(plan.getFinishedCourses() * 100.0f / plan.getTotalCourses());
        textProgress.setText("完成" + currentProgress + "%");
        // Shown as "finished / total", for example "3 / 7".
        textProgressCount.setText(plan.getFinishedCourses() + " / " + plan.getTotalCourses());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_plan_today_header;
    }
}
