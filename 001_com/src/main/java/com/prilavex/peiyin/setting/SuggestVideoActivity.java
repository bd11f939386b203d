/*
 * Feedback screen where the title-bar subtitle acts as the submit button and is enabled only while
 * the text box is non-empty. A click trims the text into content and, unless a submission is still
 * running, starts SubmitTask, which sends content through the activity's net interface and reports
 * the outcome with a toast. The screen closes when the returned status is 1. The text box can be
 * pre-filled from the intent's "content" extra, and the link view opens a web page. Every method
 * first defers to PatchProxy and skips its body when a patch handles it.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 
 * @说明:意见反馈
 */
public class SuggestVideoActivity extends BaseInitActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Last submit task started; a new one is created only when TaskUtils reports this one is not
	 * running.
	 */
	private AsyncTask<?, ?, ?> submitTask;
	private TextView linkView;
	private EditText contentEdit;
	/**
	 * Trimmed feedback text captured at click time and read later by SubmitTask.submitRequest.
	 */
	private String content;

	@Override
	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26133, new Class[0], Void.TYPE).isSupported)
			return;
		setContentView(2131494900);
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26134, new Class[0], Void.TYPE).isSupported)
			return;
		titleView.setText(2131823979);
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(2131823941);
		subtitleView.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26139, new Class[]{View.class}, Void.TYPE).isSupported) {
					// The click is reported to the analytics helper on every exit path, including
					// the patched one.
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				if (ViewUtils.isFastClick()) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				} else {
					// Trimming means whitespace-only input counts as empty and shows the prompt
					// toast instead of submitting.
					content = contentEdit.getText().toString().trim();
					if (content.length() == 0) {
						ToastUtils.show(activity, 2131824104);
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						return;
					}
					// A second click while a submission is still running is ignored rather than
					// queued.
					if (TaskUtils.isNotRunning(submitTask)) {
						submitTask = new SubmitTask(self).execute();
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		linkView = (TextView) findViewById(2131298145);
		linkView.setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.et_cotent);
        contentEdit.setHint(getResources().getString(2131821311));
		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 26140, new Class[]{Editable.class}, Void.TYPE).isSupported)
					return;
				// Submit stays disabled for an empty box, so the button state follows every edit.
				if (s.length() > 0) {
					subtitleView.setEnabled(true);
				} else {
					subtitleView.setEnabled(false);
				}
				// limit the content to 120 characters
				if (s.length() > 120) {
					ToastUtils.show(SuggestVideoActivity.this, 2131824107);
					// Replacing the text runs afterTextChanged again with exactly 120 characters,
					// so the cut happens once; pasting 130 characters keeps the first 120 and
					// moves the cursor to the end.
					contentEdit.setText(s.subSequence(0, 120));
					contentEdit.setSelection(contentEdit.length());
				}
			}
		});
		// A missing "content" extra gives null, which leaves the box empty; the cursor is then
		// placed after any pre-filled text.
		if (getIntent() != null) {
			contentEdit.setText(getIntent().getStringExtra("content"));
			contentEdit.setSelection(contentEdit.getText().length());
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26137, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (ViewUtils.isFastClick()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		} else {
			// Only the link view is registered with this listener here; any other id falls through
			// to the analytics call.
			switch (v.getId()) {
			case 2131298145:
				startActivity(WebViewActivity.createIntent(self, "http://vip.service.example", getString(2131823621)));
				break;
			default:
				break;
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public class SubmitTask extends ProgressTask {
		public SubmitTask(Context context) {
			super(context);
		}

		@Override
		public Object requestData() throws Exception {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26144, new Class[0], Object.class);
			if (proxyResult.isSupported)
				return proxyResult.result;
			// Delegates to submitRequest, which sends the current content field.
			return submitRequest();
		}

		@Override
		public void notifyListener(Object result) {
			if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26143, new Class[]{Object.class}, Void.TYPE).isSupported)
				return;
			showResult((Result) result);
		}

		public Result submitRequest() throws Exception {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26141, new Class[0], Result.class);
			if (proxyResult.isSupported)
				return (Result) proxyResult.result;
			return SuggestVideoActivity.this.getNetInterface().submitFeedback(content);
		}

		public void showResult(Result result) {
			if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26142, new Class[]{Result.class}, Void.TYPE).isSupported)
				return;
			// A null result shows one toast and any non-null result another, but the screen closes
			// only when status is 1, so other statuses leave the text in place for another try.
			if (result == null) {
				ToastUtils.show(SuggestVideoActivity.this, 2131824084);
			} else {
				ToastUtils.show(SuggestVideoActivity.this, 2131824131);
				if (result.status == 1)
					SuggestVideoActivity.this.finish();
			}
		}
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26135, new Class[0], Void.TYPE).isSupported)
			return;
		// Focus and keyboard are requested each time the screen comes back to the front.
		contentEdit.requestFocus();
		AppUtils.showKeyboard(this, contentEdit);
		super.onResume();
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26136, new Class[0], Void.TYPE).isSupported)
			return;
		AppUtils.showKeyboard(this, contentEdit);
		super.onStop();
	}
}
