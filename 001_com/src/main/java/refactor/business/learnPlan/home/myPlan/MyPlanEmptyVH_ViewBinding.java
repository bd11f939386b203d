/*
 * Connects MyPlanEmptyVH to its layout. The constructor stores four views in the holder's fields
 * and routes clicks on the add-new-plan layout to onViewClicked. unbind clears the fields and
 * removes that click listener.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPlanEmptyVH_ViewBinding implements Unbinder {
    private MyPlanEmptyVH target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View addNewPlanView;

    public MyPlanEmptyVH_ViewBinding(final MyPlanEmptyVH target, View source) {
        this.target = target;

        View view;
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Looked up once as a plain View, so the same reference serves both the typed field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan' and method 'onViewClicked'");
        target.mLayoutAddNewPlan = Utils.castView(view, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan'", LinearLayout.class);
        addNewPlanView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // passing one on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyPlanEmptyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mLayoutAddNewPlan = null;
        target.mImgEmpty = null;
        target.mLayoutEmpty = null;

        // Removing the listener cuts the click path back into the unbound holder.
        addNewPlanView.setOnClickListener(null);
        addNewPlanView = null;
    }
}
