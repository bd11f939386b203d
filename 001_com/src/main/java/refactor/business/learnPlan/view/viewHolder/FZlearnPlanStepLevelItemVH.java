/*
 * Draws one selectable level row. bindData casts the item to FZLearnPlanLevel and passes it to
 * bindLevel. bindLevel picks the icon and the check image from the level's selected flag, then
 * sets the level name. No state is kept between binds, so each call fully redraws the row from its
 * item.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.bean.FZLearnPlanLevel;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZlearnPlanStepLevelItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.text_level)
    TextView textLevel;
    @BindView(R.id.view_check)
    ImageView viewCheck;

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 34970, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindLevel((FZLearnPlanLevel) o, position);
    }

    public void bindLevel(FZLearnPlanLevel item, int position) {
        // A null item returns early and leaves the views showing whatever the previous bind set.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 34969, new Class[]{FZLearnPlanLevel.class, Integer.TYPE}, Void.TYPE).isSupported || item == null) {
            return;
        }
        // Both branches set both images, so a recycled row never keeps the other state's icon or
        // check mark.
        if (item.isSelected()) {
            imgIcon.setImageResource(item.getIconResSelected());
            viewCheck.setImageResource(R.drawable.pic_course_choose_d);
        } else {
            imgIcon.setImageResource(item.getIconResNorml());
            viewCheck.setImageResource(R.drawable.pic_course_choose);
        }
        textLevel.setText(item.getLevelName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_plan_step_1_level;
    }
}
