/*
 * A list row view holder that, once bound to a plan-achievement item, makes the whole row open the
 * achievement screen for that item. bindData casts the untyped item and forwards it to bindItem,
 * which installs a click listener on itemView. The listener captures the bound item, and
 * setOnClickListener replaces any earlier listener, so a recycled row always opens the item it was
 * last bound to. getLayoutId supplies the row layout resource.
 */
package refactor.business.learnPlan.planAchievement;

import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZBaseViewHolder;

public class LearnPlanAchievementVH<D extends PlanAchievement> extends FZBaseViewHolder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return 2131493552;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 34538, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((D) item, position);
    }

    public void bindItem(final D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 34537, new Class[]{PlanAchievement.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both branches end with trackViewOnClick, so a click is reported to analytics
                // even when the patch proxy handles it and the screen is not started here.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34539, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    LearnPlanAchievementVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).planAchievementActivity(LearnPlanAchievementVH.this.context, item));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
    }
}
