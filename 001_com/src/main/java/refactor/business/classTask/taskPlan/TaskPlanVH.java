/*
 * Draws one TaskPlan row: its name, description, difficulty text and, when nonzero, how many times
 * it was chosen. bindData casts the generic item to TaskPlan and hands it to bindPlan, and
 * getLayoutId names the row layout whose views fill the four @BindView fields.
 */
package refactor.business.classTask.taskPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class TaskPlanVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301442)
    TextView mTvDifficulty;
    @BindView(2131301986)
    TextView mTvPlanDesc;
    @BindView(2131301988)
    TextView mTvPlanName;
    @BindView(2131302156)
    TextView mTvSelectCount;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 29010, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the list holds anything other than TaskPlan.
        bindPlan((TaskPlan) data, position);
    }

    public void bindPlan(TaskPlan plan, int position) {
        if (PatchProxy.proxy(new Object[]{plan, new Integer(position)}, this, changeQuickRedirect, false, 29009, new Class[]{TaskPlan.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvPlanName.setText(plan.title);
        this.mTvPlanDesc.setText(plan.desc);
        // dif_level is inserted as the format argument of a string resource rather than shown raw.
        this.mTvDifficulty.setText(this.context.getString(2131823337, plan.dif_level));
        // A count of zero hides the label entirely, so it takes up no space.
        if (plan.choose_num == 0) {
            this.mTvSelectCount.setVisibility(View.GONE);
            return;
        }
        // VISIBLE is set again because a recycled holder may still be GONE from an earlier plan
        // with a zero count.
        this.mTvSelectCount.setVisibility(View.VISIBLE);
        this.mTvSelectCount.setText(this.context.getString(2131821048, Integer.valueOf(plan.choose_num)));
    }

    @Override
    public int getLayoutId() {
        return 2131493647;
    }
}
