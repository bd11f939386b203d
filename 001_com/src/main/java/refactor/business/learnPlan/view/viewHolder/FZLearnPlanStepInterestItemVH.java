/*
 * Shows one interest option as a single text label. The label is restyled by the item's isSelect
 * flag: selected and unselected each use a fixed pair of text colour and background. bindData
 * casts its argument to FZLearnPlan.LearnPlanInterests and delegates to bindInterest.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZLearnPlanStepInterestItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131300546)
    TextView textName;

    @Override
    public int getLayoutId() {
        return 2131493865;
    }

    @Override
    public void bindData(Object data, int position) {
        // The list given to the adapter must hold LearnPlanInterests objects, or this cast throws.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34928, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindInterest((FZLearnPlan.LearnPlanInterests) data, position);
        }
    }

    public void bindInterest(FZLearnPlan.LearnPlanInterests interests, int position) {
        // A null interests item leaves the label untouched. A holder reused from another row would
        // then keep that row's title and style.
        if (!PatchProxy.proxy(new Object[]{interests, new Integer(position)}, this, changeQuickRedirect, false, 34927, new Class[]{FZLearnPlan.LearnPlanInterests.class, Integer.TYPE}, Void.TYPE).isSupported && interests != null) {
            this.textName.setText(interests.title);
            // The selected style returns early, so only one colour and background pair is ever
            // applied. Both pairs set both properties, so a recycled label is fully restyled.
            if (interests.isSelect) {
                this.textName.setTextColor(FZResourceUtils.getColor(2131100200));
                this.textName.setBackgroundResource(2131231824);
                return;
            }
            this.textName.setTextColor(FZResourceUtils.getColor(2131099735));
            this.textName.setBackgroundResource(2131231822);
        }
    }
}
