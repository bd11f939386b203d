/*
 * Renders a home-page card that offers school selection and handles its two buttons. initView
 * binds the layout, bindData forwards to bindSchool, and bindSchool registers this holder as the
 * click listener. The first button opens school selection for non-guest users. The second stores
 * the user's opt-out, posts a refresh event, hides the card and shows a toast. Each button click
 * sends an analytics event through trackClick.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeChooseSchoolBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ChooseSchoolVH<D extends ChooseSchoolVH.ChooseSchool> extends BaseViewHolder implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ItemHomeChooseSchoolBinding binding;

	@Override public int getLayoutId() { return R.layout.item_home_choose_school; }

	@Override public void initView(View rootView) {
		// Every method opens with this PatchProxy guard; when it reports isSupported, the method
		// returns without running its own body.
		if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 37399, new Class[]{View.class},
				void.class).isSupported) {
			return;
		}
		// binding must be set here first, because bindSchool and onClick both dereference it.
		binding = ItemHomeChooseSchoolBinding.bind(rootView);
	}

	// Adapter entry point: forwards the untyped item to the typed binder.
	@Override public void bindData(Object o, int i) {
		if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 37403,
				new Class[]{Object.class, int.class}, void.class).isSupported) {
			return;
		}
		// D erases to ChooseSchool, so an item of any other type throws ClassCastException here.
		bindSchool((D) o, i);
	}

	public void bindSchool(D school, int pos) {
		if (PatchProxy.proxy(new Object[]{school, new Integer(pos)}, this, changeQuickRedirect, false, 37400,
				new Class[]{ChooseSchool.class, int.class}, void.class).isSupported) {
			return;
		}
		// The item and position are ignored; binding only wires the click listener.
		binding.setClickListener(this);
	}

	private void trackClick(String text) {
		if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 37402, new Class[]{String.class},
				void.class).isSupported) {
			return;
		}
		// Only elements_content varies between calls, carrying the clicked button's label.
		Map<String, Object> mapMain = new HashMap<>();
		mapMain.put("event_type", "点击");
		mapMain.put("page", "首页");
		mapMain.put("page_tab", "精选");
		mapMain.put("page_module", "精选教材");
		mapMain.put("elements_type", "按钮");
		mapMain.put("elements_content", text);
		FZSensorsTrack.trackEventMap("app_page_click", mapMain);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37401, new Class[]{View.class},
				void.class).isSupported) {
			// The auto-track call also runs on the patched path, so it fires on both paths.
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (binding.firstText == v) {
			// Guests are not routed, but their click is still tracked.
			if (!FZLoginManager.getInstance().isGuest()) {
				AppRouter.openChooseSchool();
			}
			trackClick("选择学校");
		} else if (binding.secondText == v) {
			FZPreferenceHelper.getInstance().setShowChooseSchool(FZLoginManager.getInstance().getUser().getStringUid(), false);
			EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
			// The card hides immediately, whatever the posted event later refreshes.
			binding.getRoot().setVisibility(View.GONE);
			ToastUtils.show("收到此反馈，不再推荐此类内容");
			trackClick("不感兴趣");
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * ChooseSchool has no members and only serves as the bound for D.
	 */
	public static class ChooseSchool{
	}
}
