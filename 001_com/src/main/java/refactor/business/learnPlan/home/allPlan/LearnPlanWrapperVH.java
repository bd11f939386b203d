/*
 * Shows one list row holding two plan cards side by side. initView must run first: it inflates the
 * two LearnPlanVH cards once and adds them to the row's LinearLayout. bindData then gives each
 * card the plan at its own slot in the wrapper's showPlanList. It also wires the card callbacks,
 * so select and join go to the shared plan listener and a tap on a card goes to the wrapper
 * listener.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * D is bound to LearnPlanWrapper, so bindData can read showPlanList from any subclass of the
 * wrapper.
 */
public class LearnPlanWrapperVH<D extends LearnPlanWrapper> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    /**
     * Filled once by initView with exactly two cards; slot i here displays showPlanList.get(i) on
     * every bind.
     */
    private List<LearnPlanVH> planViews = new ArrayList<>();
    /**
     * Every card forwards select and join to this listener, through the anonymous listener set in
     * bindData.
     */
    private LearnPlanVH.LearnPlanListener planListener;
    /**
     * Receives taps on a whole card, separately from the card's own select and join callbacks.
     */
    private LearnPlanWrapperListener wrapperListener;

    public LearnPlanWrapperVH(LearnPlanWrapperListener wrapperListener, LearnPlanVH.LearnPlanListener planListener) {
        this.wrapperListener = wrapperListener;
        this.planListener = planListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_all_plan_wrapper;
    }

    @Override
    public void initView(View itemView) {
        // When a Robust patch handles the call, the original body is skipped, including
        // super.initView.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 34051, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // two plan cards side by side with equal width
        for (int i = 0; i < 2; i++) {
            LearnPlanVH vh = new LearnPlanVH();
            // Inflating against mLayoutRoot without attaching gives the card
            // LinearLayout.LayoutParams, which the cast on the next line relies on.
            vh.attach(LayoutInflater.from(context).inflate(vh.getLayoutId(), mLayoutRoot, false));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.getItemView().getLayoutParams();
            layoutParams.weight = 1.0f;
            mLayoutRoot.addView(vh.getItemView(), layoutParams);
            planViews.add(vh);
        }
    }

    @Override
    public void bindData(D data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34052, new Class[]{LearnPlanWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        for (final LearnPlanVH vh : planViews) {
            // Each card is a distinct object, so indexOf returns its slot, 0 or 1. showPlanList
            // therefore needs at least two entries, or get throws IndexOutOfBoundsException.
            int vhIndex = planViews.indexOf(vh);
            final LearnPlan plan = data.showPlanList.get(vhIndex);
            // The listener is replaced on each bind rather than once in initView. It only
            // forwards, so the card reports the plan it was called with.
            vh.setListener(new LearnPlanVH.LearnPlanListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPlanSelect(LearnPlan plan) {
                    if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34054, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    planListener.onPlanSelect(plan);
                }

                @Override
                public void onPlanJoin(LearnPlan plan) {
                    if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34055, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    planListener.onPlanJoin(plan);
                }
            });
            // The slot index, not the adapter position, is passed as the card's position.
            vh.bindData(plan, vhIndex);
            // The click listener is rebuilt each bind so that it captures the plan for this bind.
            // A recycled row never reports the plan from an earlier bind.
            vh.getItemView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34056, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is recorded for Sensors tracking on both paths, including when
                        // a patch replaces the handler.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    wrapperListener.onPlanClick(plan);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the row, to react to a tap on a card.
     */
    public interface LearnPlanWrapperListener {
        void onPlanClick(LearnPlan plan);
    }
}
