/*
 * Binds the remaining-day dialog's two fields and three click targets by view id and releases them
 * again in unbind. Each click listener is a debouncing one that suppresses rapid repeat taps and
 * forwards to onViewClicked. The binding holds the target until unbind, which can run once only.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TollLearnPlanRemainDialog_ViewBinding implements Unbinder {
    private TollLearnPlanRemainDialog target;

    private View confirmView;
    private View noLongerRemindView;
    private View closeView;

    public TollLearnPlanRemainDialog_ViewBinding(final TollLearnPlanRemainDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed form throw if the id is absent from the source view, so
        // the layout must contain all three ids.
        target.mTvRemainDay = Utils.findRequiredViewAsType(source, 2131302088, "field 'mTvRemainDay'", TextView.class);
        view = Utils.findRequiredView(source, 2131301888, "field 'mTvNoLongerRemind' and method 'onViewClicked'");
        // The no-longer-remind view is both a field and a click target, so it is looked up once,
        // cast into the field and kept for clearing.
        target.mTvNoLongerRemind = Utils.castView(view, 2131301888, "field 'mTvNoLongerRemind'", TextView.class);
        noLongerRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131302097, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297597, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TollLearnPlanRemainDialog target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRemainDay = null;
        target.mTvNoLongerRemind = null;

        // Listeners are removed so the views no longer hold callbacks that reference the dialog.
        noLongerRemindView.setOnClickListener(null);
        noLongerRemindView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
