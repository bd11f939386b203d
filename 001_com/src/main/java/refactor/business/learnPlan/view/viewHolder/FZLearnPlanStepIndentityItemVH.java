/*
 * Shows one selectable identity option: an icon, a name and a check mark. The icon and the check
 * image both change with the item's selected flag. The generic bindData casts its argument and
 * hands it to bindIdentity, so any caller must pass a FZLearnPlanIdentity or null.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.bean.FZLearnPlanIdentity;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZLearnPlanStepIndentityItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are filled by the matching generated ViewBinding class. They stay null until
     * that binding has run.
     */
    @BindView(2131297424)
    ImageView imgIcon;
    @BindView(2131300535)
    TextView textLevel;
    @BindView(2131302657)
    ImageView viewCheck;

    @Override
    public int getLayoutId() {
        // Layout resource inflated for each item. Its ids must match the three @BindView ids
        // above.
        return 2131493859;
    }

    @Override
    public void bindData(Object data, int position) {
        // A non-FZLearnPlanIdentity item throws ClassCastException here. A null item passes
        // through and is ignored later.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34925, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindIdentity((FZLearnPlanIdentity) data, position);
        }
    }

    public void bindIdentity(FZLearnPlanIdentity identity, int position) {
        // A null identity leaves the views showing whatever the previous binding set.
        if (!PatchProxy.proxy(new Object[]{identity, new Integer(position)}, this, changeQuickRedirect, false, 34924, new Class[]{FZLearnPlanIdentity.class, Integer.TYPE}, Void.TYPE).isSupported && identity != null) {
            // Both images are set in each branch, so a recycled holder never keeps the other
            // state's icon or check mark.
            if (identity.isSelected()) {
                this.imgIcon.setImageResource(identity.getIconResSelected());
                this.viewCheck.setImageResource(2131233853);
            } else {
                this.imgIcon.setImageResource(identity.getIconResNorml());
                this.viewCheck.setImageResource(2131233854);
            }
            this.textLevel.setText(identity.getIdentityName());
        }
    }
}
