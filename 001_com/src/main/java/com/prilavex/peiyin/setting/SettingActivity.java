/*
 * Settings screen that shows the app version and the total cache size, stores a Wi-Fi auto-play
 * switch, and sends taps to feedback, store rating, a version check, the agreement and join-us web
 * pages, account management and logout. initListeners and loadData use views found in initView, so
 * they must run after it. The cache total is summed on a worker thread and posted back to the UI
 * thread. Logout calls the server on a background AsyncTask, then clears local session state on
 * the main thread. The HTML5 URL bean comes from the intent or is fetched in the background, and
 * the join-us row starts a new fetch while it is still missing.
 */
package com.prilavex.peiyin.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.AppUtils;
import com.welvonor.publicutils.ViewUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.SharedPrefUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.FilePaths;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.LoadingDialog;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.me.GetHtml5UrlTask;
import com.prilavex.peiyin.model.Version;
import com.prilavex.peiyin.setting.feedback.FeedBackActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishedListener;
import com.prilavex.peiyin.util.ViewClickHelper;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.ConfirmListener;
import com.prilavex.peiyin.view.SlipButton;
import com.tencent.tauth.Tencent;

import java.io.File;

import refactor.business.FZIntentCreator;
import refactor.business.UserCache;
import refactor.business.audioPlay.AudioPlayManager;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.Html5UrlManager;
import refactor.common.login.LoginManager;
import refactor.common.utils.ResUtils;
import refactor.service.file.FileHelper;
import refactor.thirdParty.Logger;
import aptintent.lib.AptIntent;

/**
 * The activity is its own click handler (onClick), version-check listener (OnLoadFinished) and
 * Wi-Fi switch listener (onChange).
 */
public class SettingActivity extends BaseInitActivity implements OnLoadFinishedListener, SlipButton.OnChangeListener {

	private SlipButton wifiSwitch;
	/**
	 * Preference value read in loadData: 1 turns the switch on, and any other value shows it off.
	 */
	private int autoPlayInWifi;
	private TextView versionNameView;
	private View messagePushLayout;

	private Tencent tencent;
	/**
	 * Stays null until it arrives in the intent under "bean" or loadWebBean's fetch returns; the
	 * join-us row needs its joinus_url.
	 */
	private FZHtml5UrlBean webBean;

	@Override
	protected boolean initData() {
		// The QQ client created here is used by LogoutTask to end the QQ session.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());

		// A bean passed in by the launching screen saves a fetch; otherwise a background fetch
		// starts and webBean stays null until it returns.
		webBean = (FZHtml5UrlBean) getIntent().getSerializableExtra("bean");
		if (webBean == null) {
			loadWebBean();
		}
		return true;
	}

	/**
	 * Results that are null or of another type leave webBean unchanged, so a failed fetch can be
	 * retried from the join-us row.
	 */
	private void loadWebBean() {
		new GetHtml5UrlTask(this, new OnLoadFinishedListener() {
			@Override
			public void OnLoadFinished(String tag, Object vData) {
				if (vData != null && vData instanceof FZHtml5UrlBean) {
					webBean = (FZHtml5UrlBean) vData;
				}
			}
		}).execute();
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initView() {
		titleView.setText(R.string.text_setting);
		wifiSwitch = (SlipButton) findViewById(R.id.wifi);
		versionNameView = (TextView) findViewById(R.id.version_name);
		// Not cancelable, so it can't be dismissed while LogoutTask runs; onLogOutDone dismisses
		// it.
		loadingDialog = new LoadingDialog(
				this, android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.setCancelable(false);
		exitView = (TextView) findViewById(R.id.rl_exit);
		messagePushLayout = findViewById(R.id.rl_message_push);

		// For a guest the exit row is hidden, so exitDialog, though built below, can't be opened
		// from that row.
		if(LoginManager.getInstance().isGuest()){
		    exitView.setVisibility(View.GONE);
			messagePushLayout.setVisibility(View.GONE);
		}

		exitDialog = new ConfirmDialog(this, exitListener,
				getResources().getString(R.string.text_dlg_exit_current));
		exitDialog.setConfirmColor(getResources().getColor(R.color.c10));


		RelativeLayout mRelOpen = (RelativeLayout) findViewById(R.id.rl_moveDB);
	}

	@Override
	protected void initListeners() {
		// Each listed row sends its taps to this activity's onClick.
		ViewClickHelper.setClickListeners(new int[] { R.id.rl_feedback, R.id.rl_clear_cache,
				R.id.rl_give_praise, R.id.rl_version_update,
				R.id.rl_disclaimer, R.id.rl_exit, R.id.layout_join_us,
                R.id.rl_account }, activity);

		clearCacheDialog = new ConfirmDialog(activity, clearCacheListener,
                getResources().getString(R.string.text_dlg_removed_video));
		wifiSwitch.setChangeListener(this);

	}

	@Override
	protected void loadData() {
		// A missing key defaults to 0, so the switch starts off.
		autoPlayInWifi = SharedPrefUtils.getInt(activity, "file_setting", "key_auto_play_in_wifi",
				0);
		if (autoPlayInWifi == 1) {
			wifiSwitch.setSelectState(true);
		} else {
			wifiSwitch.setSelectState(false);
		}
		versionNameView.setText(AppUtils.getVersionName(activity) + " ");

		// Walking the cache folders can be slow, so the sizes are summed off the main thread and
		// only the formatted text is posted back to the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Video, audio, temp, image and download folders are measured with FileUtils;
					// the data folder is measured with FileHelper instead.
					final long cacheSize = FileUtils.getFileSize(new File(FilePaths.VIDEO_DIR))
							+ FileUtils.getFileSize(new File(FilePaths.AUDIO_DIR)) + FileUtils.getFileSize(new File(FilePaths.TEMP_DIR))
							+ FileUtils.getFileSize(new File(FilePaths.IMAGE_DIR))
							+ FileUtils.getFileSize(new File(FilePaths.DOWNLOAD_DIR))
							+ FileHelper.getSize(new File(
							FilePaths.DATA_DIR));
                    SettingActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							// Any exception while finding or updating the label is swallowed, and
							// the label keeps its old text.
							try {
								TextView cacheSizeView = (TextView) findViewById(R.id.cache_size);
								cacheSizeView.setText(FileUtils.formatSize(cacheSize));
							} catch (Exception e2) {
							}
						}
					});

				} catch (Exception e) {
					// If any size call throws, the whole total is dropped: the label isn't updated
					// and the error is only logged.
					Logger.log(SettingActivity.class.getSimpleName(),"getCacheSize-error: "
							+ e.getMessage());
				}
			}
		}).start();

	}

	/**
	 * On confirm, app data is cleared through the application and the label is set to "0B" without
	 * measuring the folders again.
	 */
	private ConfirmListener clearCacheListener = new ConfirmListener() {

		@Override
		public void onConfirm() {
			IShowDubbingApplication.getInstance().clearAppData();
			TextView cacheSizeView = (TextView) findViewById(R.id.cache_size);
			cacheSizeView.setText("0B");

			ToastUtils.show(SettingActivity.this.context,
					R.string.toast_intl_clear_finish);
		}

		@Override
		public void onCancel() {

		}
	};

	private ConfirmDialog clearCacheDialog;
	private LoadingDialog loadingDialog = null;
	/**
	 * Confirming exit records an analytics event and starts LogoutTask.
	 */
	private ConfirmListener exitListener = new ConfirmListener() {

		@Override
		public void onConfirm() {
			Analytics.trackEvent("me_setting", "click",
					"ensureexit");
			new LogoutTask().execute();

		}

		@Override
		public void onCancel() {

		}
	};

	private TextView exitView;
	private ConfirmDialog exitDialog;

	/**
	 * Shows the blocking dialog, calls the server logout in the background, then tears down local
	 * state on the main thread and closes the screen.
	 */
	private class LogoutTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingDialog.show();
			loadingDialog.setLoadingText(getResources().getString(R.string.text_log_off));
		}

		@Override
		protected Void doInBackground(Void... params) {
			// A server logout error is only printed; onLogOutDone still runs, so the local logout
			// happens even when the server call failed.
			try {
				getUserApi().logout(activity);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			onLogOutDone(result);
		}

		/**
		 * The steps run in order: dismiss the dialog, end QQ, stop audio, log out,
		 * checkGuestLogin, clear the user cache, disconnect IM, finish. An exception at any step
		 * skips every step after it, including finish.
		 */
		protected void onLogOutDone(Void result) {
			try {
				loadingDialog.dismiss();
				tencent.logout(SettingActivity.this);
				AudioPlayManager.getInstance().stop();

				LoginManager.getInstance().logout(SettingActivity.this);
				LoginManager.getInstance().checkGuestLogin();
				UserCache.getInstance().clear();
				ImManager.getInstance().disconnect();
				SettingActivity.this.finish();
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Rapid repeated taps are dropped, so one tap can't open two screens or start two tasks.
		if (ViewUtils.isFastClick()) {
			return;
		}

		int id = view.getId();
		switch (id) {
		case R.id.rl_feedback:
			Analytics.track("I_customer_service");
			startActivity(FeedBackActivity.createIntent(activity));
			break;
		case R.id.rl_message_push:
			Analytics.track("I_setting_message_push");
			startActivity(AptIntent.create(FZIntentCreator.class)
					.notifySetting(activity));
			break;
		case R.id.rl_clear_cache:
			Analytics.trackEvent("me_setting", "click",
					"clearcache");
			clearCacheDialog.showDialog();
			break;
		case R.id.rl_give_praise:
			Analytics.trackEvent("me_setting", "click", "praise");
			// Opens this app's store page through the market: scheme; if no app handles it,
			// startActivity throws and a toast is shown instead.
			Uri uri = Uri.parse("market://details?id="+getPackageName());
			Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intent2);
			} catch (Exception e) {
				ToastUtils.show(activity, R.string.toast_no_app);
			}
			break;
		case R.id.rl_version_update:
			// When is_remove_update is true this row does nothing; otherwise the result comes back
			// to OnLoadFinished tagged "getVersion".
			if (!getResources().getBoolean(R.bool.is_remove_update)) {
				new GetVersionTask(activity, "getVersion", this).execute();
			}
			break;
		case R.id.rl_disclaimer:
			Analytics.trackEvent("me_setting", "click", "protocolnotice");
			// The progress shown in onStart is hidden in onSuccess, which opens install_url with
			// the agreement title.
			Html5UrlManager.getInstance().requestUrls(new Html5UrlManager.Callback() {
				@Override
				public void onStart() {
					showProgress();
				}

				@Override
				public void onSuccess(FZHtml5UrlBean bean, String ret) {
					hideProgress();
					startActivity(WebViewActivity.createIntent(
							SettingActivity.this
									,
							bean.install_url,
							ResUtils.getString(
									R.string.text_declare_and_use_agreement)));
				}
			});
			break;
		case R.id.rl_exit:
			Analytics.trackEvent("me_setting", "click", "exit");
			exitDialog.showDialog();
			break;
		case R.id.layout_join_us:
			// The page opens only once joinus_url is known; otherwise this tap starts a fetch, and
			// a later tap opens the page after the fetch succeeds.
			if (webBean != null && webBean.joinus_url != null) {
				startActivity(WebViewActivity.createIntent(this,
						webBean.joinus_url, ""));
			} else {
				loadWebBean();
			}
			break;
		case R.id.rl_account:
			// When checkGuestLogin returns true, the account screen is not opened.
			if (LoginManager.getInstance().checkGuestLogin()) {
				return;
			}
			startActivity(new Intent(activity, AccountManagementActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void OnLoadFinished(String statusCode, Object vData) {
		// Only results tagged "getVersion" are handled, with vData cast to Version. Example: a
		// server versioncode of 120 against an installed 118 shows the update dialog, and a server
		// value of 118 or lower shows the latest-version toast.
		if (vData != null && statusCode.equals("getVersion")) {
			final Version item = (Version) vData;
			if (item.versioncode > AppUtils.getVersionCode(activity)) {
				showUpdateDialog(item);
			} else {
				ToastUtils.show(this, R.string.toast_lasted_edition);
			}
		}
	}

	/**
	 * The positive button opens version.download with ACTION_VIEW. keyupdate 0 gives the negative
	 * button the cancel label and any other value gives it the exit label; only keyupdate 1 makes
	 * that button finish this screen.
	 */
	private void showUpdateDialog(final Version version) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.title_update_point))
				.setMessage(version.info)
				.setPositiveButton(
						getResources().getString(R.string.btn_text_dlg_update),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(version.download));
								startActivity(intent);
							}
						})
				.setNegativeButton(
						version.keyupdate == 0 ? getResources().getString(
								R.string.btn_text_dlg_app_cancel)
								: getResources().getString(
										R.string.btn_text_dlg_exit),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (version.keyupdate == 1) {
									dialog.dismiss();
									SettingActivity.this.finish();
								} else {
									dialog.dismiss();
								}
							}
						});

		AlertDialog updateDialog = builder.create();
		// The dialog can still be closed by back or by an outside touch, even when keyupdate is 1.
		updateDialog.setCancelable(true);
		updateDialog.setCanceledOnTouchOutside(true);
		updateDialog.show();
	}

	@Override
	public void onChange(boolean checkState, View v) {
		switch (v.getId()) {
		case R.id.wifi:
			SharedPrefUtils.putInt(activity, "file_setting", "key_auto_play_in_wifi",
					checkState ? 1 : 0);
			if (checkState)
				Analytics.trackEvent("me_setting", "click",
						"onlyWiFi");
			break;

		default:
			break;
		}
	}

}
