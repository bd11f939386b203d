/*
 * Shows one pending group join application, held as an UnprogressedMatter, and reports the outcome
 * back to the caller. newIntent packs the matter under "unprogressed_matter", and initParams reads
 * it back, finishing the screen when it is absent. initView fills in the avatar, title, content,
 * remark and formatted create_time, and onInitComplete starts ReadUnprogressMatter for the matter.
 * onLoadFinished updates the matter's status, result and read_state from a task result, then
 * finishWithResult broadcasts QUIT_GROUP and returns the updated matter to the caller.
 */
package com.prilavex.peiyin.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import refactor.common.baseUi.FZToast;

public class ApplyDetailActivity extends BaseInitActivity implements
		OnLoadFinishListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(R.id.nv_pic)
	ImageView nvPic;
	@BindView(R.id.tv_apply_info)
	TextView tvApplyInfo;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_text_auth_info)
	TextView tvTextAuthInfo;
	@BindView(R.id.time)
	TextView tvTime;
	@BindView(R.id.tv_info_content)
	TextView tvInfoContent;
	@BindView(com.noober.background.R.id.line)
	View vLine;

	/**
	 * Set in initParams; initView and onClick use it without a null check, so they rely on it
	 * having been set there.
	 */
	private UnprogressedMatter matter;

	private void finishWithResult() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24076, new Class[0], void.class).isSupported) {
			return;
		} else {
			// The broadcast goes out on each accepted outcome, before the result is set and the
			// activity finishes.
			BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.QUIT_GROUP");
			Intent intent = new Intent();
			// The result key "key_unprogress_matter" differs from the launch key
			// "unprogressed_matter", so callers must read the result under this name.
			intent.putExtra("key_unprogress_matter",
					matter);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	public static Intent newIntent(Context context, UnprogressedMatter matter) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
				context, matter }, null, changeQuickRedirect, true, 24069,
				new Class[] { Context.class, UnprogressedMatter.class },
				Intent.class);
		if (proxyResult.isSupported) {
			return (Intent) proxyResult.result;
		} else {
			Intent intent = new Intent(context, ApplyDetailActivity.class);
			intent.putExtra("unprogressed_matter", matter);
			return intent;
		}

	}

	@Override
	public void onInitComplete() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24073, new Class[0], void.class).isSupported) {
			return;
		} else if (matter != null) {
			new ReadUnprogressMatter(self, matter).execute();
		}
	}

	@Override
	public boolean initParams() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24071, new Class[0], boolean.class);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		} else {
			matter = (UnprogressedMatter) getIntent().getSerializableExtra(
					"unprogressed_matter");
			// A missing extra closes the screen, and returning false reports that parameter setup
			// failed.
			if (matter == null) {
				finish();
				return false;
			}
			return true;
		}
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24072, new Class[0], void.class).isSupported) {
			return;
		} else {
			titleView.setText(R.string.join_group_apply_detail);
			vLine.setVisibility(View.VISIBLE);
			tvInfoContent.setVisibility(View.VISIBLE);
			tvTextAuthInfo.setVisibility(View.VISIBLE);
			tvInfoContent.setText(matter.remark);
			ImageLoadHelper.getImageLoader().loadImage(this, nvPic, matter.path_img);
			tvName.setText(matter.title);
			tvName.setOnClickListener(this);
			tvApplyInfo.setText(matter.content);
			// create_time is treated as milliseconds since the epoch when it is turned into a Date
			// for formatting.
			tvTime.setText(DateFormatUtil.formatDate(new Date(
					matter.create_time)));
			nvPic.setOnClickListener(this);
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect,
				false, 24074, new Class[] { View.class }, void.class).isSupported) {
			// Click tracking still runs on the patched path, because that path returns before the
			// shared tracking call at the end.
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		} else {
			switch (v.getId()) {
			case R.id.tv_name:
			case R.id.nv_pic:
				// type 1: the matter is an application, open the applicant's page
				if(matter.type == 1) {
					SpaceActivity.startPersonHome(self, matter.from_uid,
							matter.title);
				}
				break;

			default:
				break;
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeQuickRedirect, false, 24070, new Class[] { Bundle.class },
				void.class).isSupported) {
			return;
		} else {
			setContentView(R.layout.activity_apply_detail);
			ButterKnife.bind(this);
			// The layout is set and the views are bound before super.onCreate, so the bound fields
			// already exist when the base class runs.
			super.onCreate(savedInstanceState);

		}
	}

	@Override
	public void onLoadFinished(String tag, Object result) {
		if (PatchProxy.proxy(new Object[] { tag, result }, this,
				changeQuickRedirect, false, 24075,
				new Class[] { String.class, Object.class }, void.class).isSupported) {
			return;
		} else {
			// A null result is ignored, which leaves the matter unchanged and the screen open.
			if (result == null)
				return;
			// In the apply branch a non-null conversation marks the matter as status 2, result 1
			// and read_state 2.
			if ("AgreeApplyTask".equals(tag)) {
				GroupImConversation conversation = (GroupImConversation) result;
				if (conversation != null) {
					FZToast.show(self,
							R.string.group_im_agree_apply_result);
					matter.status = 2;
					matter.result = 1;
					matter.read_state = 2;
					finishWithResult();
				}
			} else if (Result.CheckResult((Result) result, self)) {
				FZToast.show(self,
						R.string.group_im_agree_apply_result);
				matter.status = 2;
				matter.result = 0;
				matter.read_state = 2;
				finishWithResult();
			}
		}
	}
}
