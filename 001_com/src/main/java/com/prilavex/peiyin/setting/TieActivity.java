/*
 * Links a phone number or a QQ, Weibo or WeChat account to the current user. Each third-party flow
 * fills the shared fields openId, nickName, userInfoUrl and loginType, then starts
 * BindAccountTask, which passes them to bindThirdAccount; a non-null result replaces the logged-in
 * user and a TIE_UP_SUCCESS broadcast is sent. WeChat results arrive by broadcast, QQ results
 * through two chained listeners, and Weibo results through an SDK callback followed by a profile
 * fetch on a worker thread. canAuthorize blocks a second third-party flow until the current one
 * reports back, and TaskUtils.isTaskIdle keeps a second bind from starting while one is running.
 */
package com.prilavex.peiyin.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.encrypt.HashUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.login.SignActivity;
import com.prilavex.peiyin.model.WeChatUserInfo;
import com.prilavex.peiyin.model.WeiboUserInfo;
import com.prilavex.peiyin.net.NetClient;
import com.prilavex.peiyin.task.LoadingTask;
import com.prilavex.peiyin.util.QqAuthHelper;
import com.prilavex.peiyin.util.ViewClickHelper;
import com.prilavex.peiyin.util.WeChatThirdAuthHelper;
import com.prilavex.peiyin.util.WeiboAuthHelper;
import com.prilavex.peiyin.view.DebugLog;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.common.login.LoginManager;

public class TieActivity extends BaseInitActivity implements
		BroadcastUtils.ReceiverListener {

	private WeChatThirdAuthHelper wechatAuthHelper;
	private WeiboAuthHelper weiboAuthHelper;
	private QqAuthHelper qqAuthHelper;
	private BroadcastReceiver resultReceiver;
	/**
	 * 1 for QQ, 2 for Weibo, 3 for WeChat; set in onClick before authorization starts and sent
	 * with the bind request.
	 */
	private int loginType;
	/**
	 * Shared by all flows, so it holds whatever the last flow wrote; in the Weibo flow it is
	 * replaced by a hash before binding.
	 */
	private String openId;
	private String nickName;
	private String userInfoUrl;

	/**
	 * The last bind started; callbacks check it with TaskUtils.isTaskIdle before starting another.
	 */
	private AsyncTask<?, ?, ?> bindTask;

	/**
	 * Set only when the phone binding screen returns RESULT_OK.
	 */
	private boolean mobileBound = false;
	/**
	 * False from a third-party tap until that flow reports completion, cancel or error; taps in
	 * between only show a toast.
	 */
	private boolean canAuthorize = true;

	@Override
	protected boolean initData() {
		weiboAuthHelper = new WeiboAuthHelper(activity);
		wechatAuthHelper = new WeChatThirdAuthHelper(activity);
		qqAuthHelper = new QqAuthHelper(activity);

		// The WeChat outcome reaches this screen through these two broadcast actions; the receiver
		// is unregistered in onDestroy.
		resultReceiver = BroadcastUtils.registerReceiver(
				activity,
				new String[] {
						"com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO",
						"com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR" },
				this);
		return true;
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_tie);
	}

	@Override
	protected void initListeners() {
		titleView.setText(R.string.text_bind_account);
		ViewClickHelper.setClickListeners(new int[] { R.id.tie_mobile, R.id.tie_qq,
				R.id.tie_weibo, R.id.tie_wechat }, activity);
	}

	@Override
	public void onClick(View view) {

		if (ViewUtils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.tie_mobile:
			// Request code 17 is matched in onActivityResult.
			startActivityForResult(
					new Intent(activity, SignActivity.class).putExtra("type", 1),
					17);
			break;
		case R.id.tie_qq:

			if (canAuthorize) {
				loginType = 1;
				canAuthorize = false;
				qqAuthHelper.login(new QqAuthListener());
			} else {
				ToastUtils.show(activity, R.string.toast_jump_thirdparty);
			}
			break;
		case R.id.tie_weibo:

			if (canAuthorize) {
				loginType = 2;
				canAuthorize = false;
				weiboAuthHelper.authorize(weiboAuthListener);
			} else {
				ToastUtils.show(activity, R.string.toast_jump_thirdparty);
			}
			break;
		case R.id.tie_wechat:

			if (canAuthorize) {
				loginType = 3;
				canAuthorize = false;
				wechatAuthHelper.authorize();
			} else {
				ToastUtils.show(activity, R.string.toast_jump_thirdparty);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the Weibo helper, whatever its request code.
		weiboAuthHelper.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 17:
				mobileBound = true;
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// The receiver and the QQ helper are released before the base teardown.
		BroadcastUtils.unregisterReceiver(activity, resultReceiver);
		qqAuthHelper.release();
		super.onDestroy();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null || intent.getAction() == null) {
			return;
		}

		if (intent.getAction().equals(
				"com.prilavex.peiyin.intent.action.GET_WECHAT_USER_INFO")) {

			WeChatUserInfo userInfo = (WeChatUserInfo) intent
					.getSerializableExtra("wechat_user_info");
			// Ignored while a bind is running. The profile URL is copied from a static field on
			// WXEntryActivity, and that field is then cleared.
			if (userInfo != null && TaskUtils.isTaskIdle(bindTask)) {
				openId = userInfo.openid;
				nickName = userInfo.nickname;
				userInfoUrl = WXEntryActivity.wechatUserInfoUrl;
				WXEntryActivity.wechatUserInfoUrl = null;
				bindTask = new BindAccountTask(context).execute();
			}
		} else if (intent.getAction().equals(
				"com.prilavex.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
			// A WeChat cancel lets third-party taps start a new flow.
			canAuthorize = true;
		}
	}

	/**
	 * On completion it reads openid and requests the QQ profile with qqUserInfoListener, which
	 * starts the bind once a nickname arrives; userInfoUrl is built from the token's app id,
	 * access token and openid.
	 */
	private class QqAuthListener implements IUiListener {
		@Override
		public void onComplete(Object response) {

			ToastUtils.show(activity, R.string.toast_empower_succeed);

			JSONObject json = (JSONObject) response;
			try {
				openId = json.getString("openid");
				QQToken qqToken = qqAuthHelper.getQQToken();
				UserInfo info = new UserInfo(getApplicationContext(),
						qqAuthHelper.getQQToken());
				info.getUserInfo(qqUserInfoListener);
				userInfoUrl = "https://graph.qq.com/user/get_user_info?oauth_consumer_key="
						+ qqToken.getAppId()
						+ "&access_token="
						+ qqToken.getAccessToken()
						+ "&openid="
						+ qqToken.getOpenId() + "&format=json";
				// Taps are allowed again here, before the profile request answers.
				canAuthorize = true;
			} catch (JSONException e) {
				// With no openid, openId is cleared, so BindAccountTask returns null without
				// calling the server.
				openId = null;
				canAuthorize = true;
			}
		}

		@Override
		public void onCancel() {
			canAuthorize = true;
		}

		@Override
		public void onError(UiError error) {
			canAuthorize = true;
		}
	}

	private IUiListener qqUserInfoListener = new IUiListener() {
		@Override
		public void onCancel() {
			canAuthorize = true;
		}

		@Override
		public void onComplete(Object object) {
			JSONObject json = (JSONObject) object;
			try {
				// The bind starts only if a nickname is present; a JSON error is printed and no
				// bind starts.
				nickName = json.getString("nickname");
				if (TaskUtils.isTaskIdle(bindTask)) {
					bindTask = new BindAccountTask(activity).execute();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(UiError error) {
			canAuthorize = true;
		}
	};

	private com.sina.weibo.sdk.a.c weiboAuthListener = new com.sina.weibo.sdk.a.c() {

		@Override
		public void a(Bundle values) {
			canAuthorize = true;
			if (values == null) {
				ToastUtils.show(activity, R.string.toast_empower_failed);
				return;
			}
			openId = values.getString("uid");
			final String accessToken = values.getString("access_token");
			userInfoUrl = "https://api.weibo.com/2/users/show.json?uid="
					+ openId + "&access_token=" + accessToken;

			new Thread(new Runnable() {
				public void run() {
					WeiboUserInfo user = null;
					try {
						user = NetClient.getInstance().getWeiboUserInfo(openId, accessToken);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (user == null) {
						runOnUiThread(new Runnable() {
							public void run() {
								ToastUtils.show(activity, R.string.toast_getmessage_failed);
							}
						});
					} else {
						// userInfoUrl keeps the raw uid, but the bind request gets a hash of a
						// fixed prefix plus the uid.
						openId = HashUtils.hash("funpeiyin" + openId);
						nickName = user.screen_name;
						runOnUiThread(new Runnable() {
							public void run() {
								if (TaskUtils.isTaskIdle(bindTask)) {
									bindTask = new BindAccountTask(activity)
											.execute();
								}
							}
						});
					}
				}
			}).start();
		}

		@Override
		public void a() {
			ToastUtils.show(activity, R.string.toast_empower_cancel);
			canAuthorize = true;
		}

		@Override
		public void a(WeiboException e) {
			ToastUtils.show(activity, R.string.toast_empower_failed);
			canAuthorize = true;
		}

	};

	/**
	 * doTask runs bindAccount and onTaskSuccess passes its result to onBindSuccess; a null openId
	 * gives null, which onBindSuccess ignores without a toast.
	 */
	private class BindAccountTask extends LoadingTask {

		protected BindAccountTask(Context context) {
			super(context);
			setProgressMessage(getResources().getString(R.string.text_dlg_binding_ing));
		}

		protected FZUser bindAccount() throws Exception {
			if (openId == null) {
				return null;
			}
			return userApi.bindThirdAccount(activity, openId,
					loginType, nickName, userInfoUrl);
		}

		protected void onBindSuccess(FZUser user) {
			if (user != null) {
				ToastUtils.show(activity, R.string.toast_binding_succeed);
				// The returned user replaces the logged-in user, and TIE_UP_SUCCESS is broadcast
				// to any registered receivers.
				LoginManager.getInstance().setUser(user);
				DebugLog.print("tieup", "sendBroadcast");
				BroadcastUtils.sendBroadcast(activity,
						"com.prilavex.peiyin.intent.action.TIE_UP_SUCCESS");
			}
		}

		@Override
		protected void onTaskSuccess(Object object) {
			onBindSuccess((FZUser) object);
		}

		@Override
		protected Object doTask() throws Exception {
			return bindAccount();
		}
	}
}
