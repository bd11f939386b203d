/*
 * Shows the plan tab's empty state: a line of text taken from the TabPlanEmpty item and an
 * add-plan button. initView must run first to create the binding that fillEmpty and onClick read.
 * bindData then casts the item and fills the view, and a tap on the button opens the add-plan
 * screen and sends an app_page_click event.
 */
package refactor.business.plan.vh;

import android.view.View;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabPlanEmptyBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.plan.AddPlanActivity;
import refactor.business.plan.data.TabPlanEmpty;
import refactor.common.vh.BaseExposeViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HomeTabPlanEmptyVH extends BaseExposeViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    VhHomeTabPlanEmptyBinding binding;

    public HomeTabPlanEmptyVH(OnItemExposeListener itemExposeListener) {
        super(itemExposeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_plan_empty;
    }

    @Override
    public void bindData(Object item, int position) {
        // When the patch proxy reports the call as supported, the body is skipped; otherwise the
        // item must be a TabPlanEmpty or the cast below throws.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43388, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fillEmpty((TabPlanEmpty) item, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 43384, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = VhHomeTabPlanEmptyBinding.bind(convertView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both exits call trackViewOnClick, so each tap is reported to the click tracker once,
        // whether or not the proxied path runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43386, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the add-plan button is handled; taps on other views reach just the tracking call.
        if (v == binding.addPlanText) {
            AddPlanActivity.createJump(context).start();
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "计划");
            map.put("page_module", "添加计划");
            map.put("elements_content", "按钮");
            map.put("elements_relational_content", "添加计划");
            FZSensorsTrack.trackEventMap("app_page_click", map);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void fillEmpty(TabPlanEmpty data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 43385, new Class[]{TabPlanEmpty.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.chickenSoupText.setText(data.chickenSoup);
        // The listener is set again on every bind, so a recycled holder keeps pointing at this
        // instance.
        binding.addPlanText.setOnClickListener(this);
    }
}
