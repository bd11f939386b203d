/*
 * Lets the user write a request to join a group and send it. AptIntent.bind copies the intent
 * extras into groupId and groupType, and initParams accepts the screen only when groupId is
 * non-empty. initView turns the subtitle into a send button, sets up a 60-character input
 * prefilled with a default message, and shows a clear button. Sending starts a GroupInvitateTask
 * with the typed text and allows only one request in flight; onLoadFinished shows a toast chosen
 * by groupType and closes the screen once the result checks out.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseBean.jump.FZOriginJump;

public class ApplyJoinGroupActivity extends BaseInitActivity implements
		OnLoadFinishListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(R.id.et_content)
	EditText etContent;

	/**
	 * Written by ApplyJoinGroupActivity_Binder from the "key_group_id" extra, which is why the
	 * field is package-private.
	 */
	String groupId;

	/**
	 * Read from "key_group_type" and left at 0 when that extra is absent.
	 */
	int groupType;

	/**
	 * Keeps the last started send request so that a second send is blocked while it is still
	 * running.
	 */
	private AsyncTask<?, ?, ?> inviteTask;
	@BindView(R.id.clean)
	ImageView clean;

	private void sendApplication() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24084, new Class[0], void.class).isSupported) {
			return;
		} else {
			YouMengEvent.trackSimpleEvent("click_apply_join_group_send");
			// A second tap while the first request is still running only shows the waiting toast.
			if (TaskUtils.isNotRunning(inviteTask)) {
				// AsyncTask.execute returns the task itself, so inviteTask ends up holding the
				// running request.
				inviteTask = new GroupInvitateTask(self, this, 1,
						groupId, "0",
						etContent.getText().toString()).execute();
			} else {
                ToastUtils.show(self,
						R.string.wating_response);
			}
		}
	}

	@Override
	public boolean initParams() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
				changeQuickRedirect, false, 24080, new Class[0], boolean.class);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		} else {
			// groupId is set only by the binder, which runs in onCreate before super.onCreate.
			return !TextUtils.isEmpty(groupId);
		}
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24081, new Class[0], void.class).isSupported) {
			return;
		} else {
			titleView.setText(R.string.group_apply_join_unpross);
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(R.string.do_send);
			// The subtitle acts as the send button, and its click handler also reports tracking
			// after a patched early return.
			subtitleView.setOnClickListener(new View.OnClickListener() {

				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					if (PatchProxy.proxy(new Object[] { v }, this,
							changeQuickRedirect, false, 24086,
							new Class[] { View.class }, void.class).isSupported) {
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						return;
					} else {
						sendApplication();
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			AppUtils.setClickListeners(new int[] { R.id.clean }, self);
			etContent.setHint(R.string.hint_apply);
			// The length filter caps the text at 60 characters, and that limit includes the
			// prefilled message.
			InputFilter[] filters = { new InputFilter.LengthFilter(60) };
			etContent.setFilters(filters);
			// The default message includes the current user's nickname; it is set before the
			// watcher is attached, so the watcher reacts only to later edits.
			etContent.setText(getResources().getString(
					R.string.default_hint_apply_join_group, getCurrentUser().nickname));
			findViewById(R.id.btn_finish).setVisibility(View.GONE);
			findViewById(R.id.done_enable).setVisibility(View.VISIBLE);
			clean.setVisibility(View.VISIBLE);
			etContent.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (PatchProxy.proxy(new Object[] { s, start, before,
							count }, this, changeQuickRedirect, false, 24087,
							new Class[] { CharSequence.class, int.class,
									int.class, int.class }, void.class).isSupported) {
						return;
					} else if (s != null
							&& s.toString().trim().length() >= 5) {
						subtitleView.setEnabled(true);
					} else {
						subtitleView.setEnabled(false);
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect,
				false, 24082, new Class[] { View.class }, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		} else if (v.getId() == R.id.clean) {
			// Clearing the text fires the watcher, which disables sending because empty text is
			// shorter than 5 characters.
			etContent.setText(null);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeQuickRedirect, false, 24079, new Class[] { Bundle.class },
				void.class).isSupported) {
			return;
		} else {
			setContentView(R.layout.activity_apply_join_group);
			ButterKnife.bind(this);
			// AptIntent.bind fills groupId and groupType from the extras before super.onCreate,
			// and initParams depends on that.
			AptIntent.bind(this);
			super.onCreate(savedInstanceState);
		}
	}

	public static FZOriginJump newIntent(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context },
				null, changeQuickRedirect, true, 24078,
				new Class[] { Context.class }, FZOriginJump.class);
		if (proxyResult.isSupported) {
			return (FZOriginJump) proxyResult.result;
		} else {
			// No extras are added here, so the caller must supply key_group_id or initParams will
			// reject the screen.
			FZOriginJump intent = new FZOriginJump(context, ApplyJoinGroupActivity.class);
			return intent;
		}
	}

	@Override
	public void onLoadFinished(String tag, Object result) {
		if (PatchProxy.proxy(new Object[] { tag, result }, this,
				changeQuickRedirect, false, 24083,
				new Class[] { String.class, Object.class }, void.class).isSupported) {
			return;
		} else {
			if (result == null)
				return;
			// Only results tagged GroupInvitateTask are handled; groupType 1 picks
			// send_apply_result, and any other value picks send_join_apply_success.
			if ("GroupInvitateTask".equals(tag)) {
				if (Result.CheckResult((Result) result, self)) {
                    ToastUtils.show(
                            self,
							groupType == 1 ? R.string.send_apply_result
									: R.string.send_join_apply_success);
					// The screen closes only on a checked success, so a failed send keeps the text
					// for another try.
					finish();
				}
			}
		}
	}
}
