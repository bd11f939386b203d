/*
 * Lets the user edit a group member's rank and submit it. The group id, current rank and target
 * uid arrive as intent extras under the keys that createIntent writes, and the current rank is
 * prefilled into the edit field. When the subtitle action is tapped, the new text goes through a
 * local sensitive-word check and then, if TextFilter is initialized and flags it, a server censor
 * request. Only text that passes reaches changeLevel, which runs GroupMyLevelChangeTask. The
 * task's result comes back through onLoadFinished, which broadcasts the change and closes the
 * screen.
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import cn.zenbedex.cs.android.TextFilter;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.R;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishListener;

import java.util.List;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class GroupManagerLevelModifyActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener {
	
	private EditText editText;
	private ImageView clearButton;

	/**
	 * Read from the "GroupId", "Rank" and "GroupUid" extras; groupUid is the member whose rank is
	 * changed.
	 */
	private String groupId;
	private String rank;
	private String groupUid;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(2131493970);
		groupId = getIntent().getStringExtra("GroupId");
		rank = getIntent().getStringExtra("Rank");
		groupUid = getIntent().getStringExtra("GroupUid");
		titleView.setText(2131823756);
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(2131823622);
		subtitleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text sends nothing and only shows a resource-string toast.
				if (!TextUtils.isEmpty(editText.getText())) {
					String rank = editText.getText().toString();
					// On a local match the field is replaced with the same text with the matched
					// words colored, and the cursor goes to the end so editing can continue; no
					// request is sent.
					if (SensitiveWordFilter.getInstance().containsSensitiveWord(rank)) {
						ToastUtils.show("\u60a8\u586b\u5199\u7684\u5185\u5bb9\u5305\u542b\u654f\u611f\u8bcd\u6c47\uff0c\u8bf7\u4fee\u6539");
						editText.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(rank, () -> new ForegroundColorSpan(ContextCompat.getColor(activity, 2131099715))));
						editText.setSelection(editText.length());
					} else if(TextFilter.initialized && TextFilter.check(rank)) {
						// The server returns the sensitive words it found in the text
						FZNetBaseSubscription.subscribe(FZNetManager.getInstance().createDefaultRequestApi("http://sdapi.service.example").textCensor(rank), new FZNetBaseSubscriber<FZResponse<List<String>>>() {
							@Override
							public void showMiniToastDialog(FZResponse<List<String>> response) {
								// The server's list of found words is read after the base
								// subscriber's handling.
								super.showMiniToastDialog(response);
								List<String> data = response.data;
								if (FZUtils.isNotEmpty(data)) {
									ToastUtils.show("\u60a8\u586b\u5199\u7684\u5185\u5bb9\u5305\u542b\u654f\u611f\u8bcd\u6c47\uff0c\u8bf7\u4fee\u6539");
									// A fresh filter built only from the server's words does the
									// highlighting, so the words the server found are colored
									// whether or not the shared filter knows them.
									SensitiveWordFilter filter = new SensitiveWordFilter();
									filter.updateWords(new ArraySet<String>(data));
									filter.setPreFilter(new SimplePreFilter());
									editText.setText(filter.highlightSensitiveWords(rank, () -> new ForegroundColorSpan(ContextCompat.getColor(activity, 2131099715))));
									editText.setSelection(editText.length());
								} else {
									// The server found nothing, so the rank is submitted.
									changeLevel(rank);
								}
							}
						});
					} else {
						// Reached when the local filter passes and TextFilter is either not
						// initialized or does not flag the text.
						changeLevel(rank);
					}
				} else {
					com.welvonor.publicutils.ToastUtils.show(activity, 2131824098);
				}
			}
		});
		
		// The field is bound after the subtitle listener is set, which works because the listener
		// reads editText only when clicked.
		editText = (EditText) findViewById(2131299191);
		clearButton = (ImageView) findViewById(R.id.clear_text);
		editText.setText(rank);
		clearButton.setOnClickListener(this);
	}
	
	/**
	 * Passes this activity as the listener, so the task's outcome arrives in onLoadFinished.
	 */
	private void changeLevel(String rank) {
		GroupMyLevelChangeTask task = new GroupMyLevelChangeTask(activity, this, groupId, rank, groupUid);
		task.execute();
	}
	
	/**
	 * memberData is stored under "GroupUid" and becomes groupUid in onCreate.
	 */
	public static Intent createIntent(Context context, String groupId, String rank, String memberData) {

		Intent intent = new Intent(context, GroupManagerLevelModifyActivity.class);
		intent.putExtra("GroupId", groupId);
		intent.putExtra("Rank", rank);
		intent.putExtra("GroupUid", memberData);
		return intent;

	}

	@Override
	public void onClick(View v) {


		if(v.getId()==R.id.clear_text){
			editText.setText(null);
		}

	}

	@Override
	public void onLoadFinished(String method, Object result) {
		// Nothing below runs unless CheckResult accepts the result, so a failed change leaves the
		// screen open for another try.
		if (Result.CheckResult((Result) result, this)) {
			com.welvonor.publicutils.ToastUtils.show(this, 2131824096);
			// Changing one's own rank broadcasts the trimmed field text and the group id; changing
			// another member's rank sends a broadcast with no extras.
			if(groupUid!=null&&groupUid.equals(getCurrentUser().uid)){
				BroadCastReceiverUtil.sendBroadcast(this,
						"com.prilavex.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS", "Rank",
						editText.getText().toString().trim(), "groupId",
						groupId);
			}else{
				BroadCastReceiverUtil.sendBroadcast(this,
						"broadcast_change_other_manager_group_success");
			}
			
			finish();
		}
	}

}
