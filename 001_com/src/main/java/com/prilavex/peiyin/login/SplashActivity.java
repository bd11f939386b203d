/*
 * Launch screen. When it is the task root, it runs startup work on a background thread: settings
 * defaults, cache directories, account binding, version migration, location setup, user type
 * refresh and fetching the "home" advert. That work is padded to at least LAUNCH_TIME. Back on the
 * main thread, it either shows a saved advert image with a countdown skip button, or starts
 * downloading the image for a later launch and moves on. toMain then opens the main screen for a
 * logged-in user, or the login screen held in intentClass, and finishes.
 */
package com.prilavex.peiyin.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.model.AccountBindInfo;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.model.UserType;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.util.OkHttpAndVolley;
import com.prilavex.peiyin.services.JustalkService;
import com.prilavex.peiyin.services.message.MessageService;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.WeakHandler;
import com.prilavex.peiyin.view.CLog;
import com.lidroid.xutils.HttpUtils;

import java.io.File;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

	protected static final String TAG = "SplashActivity";
	/**
	 * Minimum splash length in milliseconds, counted from the start of the background work.
	 */
	private static final int LAUNCH_TIME = 3000;
	public static final String CLASS_ALL_NAME = "com.prilavex.peiyin.login.SplashActivity";
	private IShowDubbingApplication application;
	private NetInterface netInterface;
	private User user;
	private DataBaseHelper dataBaseHelper;
	private AccountBindInfo accountBindInfo;
	private ImageView imgAd;
	private ViewGroup layoutAd;
	private Button btnPass;
	private Advert advert;
	private boolean isPass;
	private Bitmap bitmap;
	private boolean advertIsClick = false;

	private WeakHandler handler = new WeakHandler();
	/**
	 * Seconds shown on the skip button. The countdown runnable lowers it once per second.
	 */
	private int time = 3;

	/** Activity opened when no user is logged in */
	private Class<?> intentClass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!isTaskRoot()) {
			// following the idea of "Back to Home", any activity finishes
			// itself
			// if not the root.
			finish();
		} else {
			initView();
			asyncHandleData();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		setContentView(R.layout.splash);
		imgAd = (ImageView) findViewById(R.id.img_ad);
		layoutAd = (ViewGroup) findViewById(R.id.layout_ad);
		btnPass = (Button) findViewById(R.id.btn_pass);
		getSwipeBackLayout().setEnableGesture(false);
	}

	private void init() {
		application = IShowDubbingApplication.getInstance();
		netInterface = NetInterface.getInstance();
		user = application.getLoginUser();
		dataBaseHelper = DataBaseHelper.getInstance();
		makeCacheDir();
		initSetting();
	}

	protected void asyncHandleData() {
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				long start = System.currentTimeMillis();
				// Order matters. init sets netInterface and dataBaseHelper, which the next calls
				// use. handleDiffVersion runs after getAccountBindInfo, so its LoginGuideActivity
				// choice on a version change overrides the earlier one.
				init();
				getAccountBindInfo();
				handleDiffVersion();
				LocationUtil.init(SplashActivity.this);
				updateUser();
				// The advert image is only read from local storage, in a file named by the advert
				// id. If that file is missing, bitmap stays null.
				advert = netInterface.getAdvert("home");
				if (advert != null) {
					bitmap = BitmapFactory
							.decodeFile(OtherUtils.getAdDirPath() + "/" + advert.id + ".jpg");
				}
				// Example: if the work took 1200 ms, the thread sleeps 1800 ms. If it took 3000 ms
				// or more, there is no sleep.
				long duration = LAUNCH_TIME - (System.currentTimeMillis() - start);
				if (duration > 0) {
					try {
						Thread.sleep(duration);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (bitmap != null) {
					if (advert != null) {
						btnPass.setVisibility(View.VISIBLE);
						layoutAd.setVisibility(View.VISIBLE);
						imgAd.setImageBitmap(bitmap);
						imgAd.setOnClickListener(SplashActivity.this);
						btnPass.setOnClickListener(SplashActivity.this);
						// Trace with time = 3: the runs show 3, 2, 1 and then 0, and the fourth
						// run calls toMain, about three seconds after the advert appears. Once
						// isPass is set by a tap, the loop stops without calling toMain again.
						handler.post(new Runnable() {

							@Override
							public void run() {
								btnPass.setText(getString(R.string.btn_text_pass, time));
								if (isPass) {
									return;
								}
								if (time <= 0 && !isPass) {
									toMain();
								} else {
									handler.postDelayed(this, 1000);
									time--;
								}
							}
						});
					} else {
						btnPass.setVisibility(View.GONE);
						toMain();
					}
				} else {
					// With no saved image, the advert picture is downloaded to the path read
					// above, so a later launch can show it. This launch goes straight on.
					if (advert != null) {
						HttpUtils httpUtils = new HttpUtils();
						httpUtils.download(advert.pic, OtherUtils.getAdDirPath()
								+ "/" + advert.id + ".jpg", null);
					}
					toMain();
				}
			}
		}.execute();
	}

	private void toMain() {
		// user may have been cleared by handleDiffVersion, which sends an upgraded install to the
		// login path.
		if (user != null) {
			CLog.v(TAG, netInterface.getUid() + "");
			startMessageService();
			// The main screen is started only while MainActivity.isJump is false. The advert and
			// whether it was tapped are passed along.
			if (!MainActivity.isJump) {
				startActivity(MainActivity.createIntent(SplashActivity.this, 0, advert, advertIsClick));
				MainActivity.isJump = false;
			}
		} else {
			// Logged-out path: opens the LoginGuideActivity or LoginActivity chosen earlier,
			// marked with is_from_main.
			startActivity(new Intent(this, intentClass).putExtra("is_from_main", true));
		}
		finish();
	}

	/**
	 * Fetches user data. A non-null user starts the message services and opens MainActivity. A
	 * null result opens intentClass and finishes this screen.
	 */
	private class RefreshUserDataTask extends ProgressTask<User> {

		protected RefreshUserDataTask(Context context) {
			super(context, false);
		}

		@Override
		protected User getData() throws Exception {
			return netInterface.getUserData(context);
		}

		@Override
		protected void onLoadFinished(User t) {
			if (t != null) {
				startMessageService();
				startActivity(new Intent(context, MainActivity.class));
			} else {
				startActivity(new Intent(context, intentClass));
				finish();
			}
		}

	};

	/**
	 * Asks the server only when a user is logged in and has no type yet. A failed or empty request
	 * leaves the user unchanged. Otherwise the type is converted through LoginCtrl and the user is
	 * saved.
	 */
	private void updateUser() {
		User user = IShowDubbingApplication.getInstance().getLoginUser();
		if (user == null) {
			CLog.d(TAG, "updateUser user == null 没有用户消息时，表示未登录，或者软件已卸载");
			return;
		}
		if (user.type != null) {
			CLog.d(TAG, "user.type != null 用户类型信息已经获取到了");
			return;
		}

		UserType userType = null;
		try {
			userType = netInterface.getUserType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userType == null) {
			CLog.d(TAG, "userType == null 获取用户类型为空");
			return;
		}
		user.type = new LoginCtrl().getUserType(userType);
		OkHttpAndVolley.getInstace().saveUser(this, user);

	}

	private void isAttendActivity() {
	};

	/**
	 * -1 means the key was never written. Only missing keys get defaults: Wi-Fi auto-play 0,
	 * comment and private-message notices 1. Stored choices are kept.
	 */
	private void initSetting() {
		if (CacheUtils.getInt(this, "file_setting",
				"key_auto_play_in_wifi", -1) == -1) {
			CacheUtils.putInt(this, "file_setting",
					"key_auto_play_in_wifi",
					0);
		}

		if (CacheUtils.getInt(this, "file_setting",
				"key_comment_notify", -1) == -1) {
			CacheUtils.putInt(this, "file_setting",
					"key_comment_notify", 1);
		}
		if (CacheUtils.getInt(this, "file_setting",
				"key_private_talk_notify", -1) == -1) {
			CacheUtils.putInt(this, "file_setting",
					"key_private_talk_notify", 1);
		}
	}

	/**
	 * Does nothing without an SD card. mkdir creates only the last path element, so each
	 * directory's parent must already exist.
	 */
	private void makeCacheDir() {
		if (AppUtils.existSDCard()) {
			File file = new File(Constants.APP_CACHE_BASE_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			file = new File(Constants.APP_IMAGE_CACHE_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			file = new File(Constants.APP_COURSE_CACHE_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			file = new File(Constants.APP_COURSE_DOWNLOAD_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
			file = new File(Constants.APP_DUB_ART_DIR);
			if (!file.exists()) {
				file.mkdir();
			}
		}
	}

	/**
	 * A cached binding means the device was seen before, so intentClass is LoginActivity.
	 * Otherwise the binding is fetched by device id and cached if found, and intentClass is
	 * LoginGuideActivity. Any exception also picks LoginGuideActivity.
	 */
	private void getAccountBindInfo() {
		try {
			accountBindInfo = (AccountBindInfo) OtherUtils.getObjectFromJsonSharePrefs(this,
					"file_json_cache", "key_account_bind_info",
					new TypeToken<AccountBindInfo>() {
					}.getType());
			if (accountBindInfo == null) {
				accountBindInfo = netInterface.getUserTypeByDeviceid(SystemUtils
						.getDeviceId(this));
				if (accountBindInfo != null) {
					OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this,
							"file_json_cache",
							"key_account_bind_info", accountBindInfo);
				}
				intentClass = LoginGuideActivity.class;
			} else {
				intentClass = LoginActivity.class;
			}
		} catch (Exception e) {
			intentClass = LoginGuideActivity.class;
		}
	}

	private void startMessageService() {
		String userId = netInterface.getUid() + "";
		startService(new Intent(this, JustalkService.class));
		startService(MessageService.createIntent(this, userId));
	}


	/**
	 * A stored version of 0 means no earlier version was recorded, so no migration runs. Example:
	 * stored 1100 against a newer current version. Messages are kept (not below 1019),
	 * is_app_update becomes 1, and user data is cleared by both later checks. The current version
	 * is stored at the end either way.
	 */
	private void handleDiffVersion() {
		CLog.d(TAG, "handleDiffVersion");
		int curVersionCode = SystemUtils.getAppVersionCode(this);
		int preVersionCode = CacheUtils.getInt(this,
				"file_version", "versionCode", 0);
		if (preVersionCode != 0 && preVersionCode < 1019) {
			CLog.d(TAG, "handleDiffVersion is V3.17 before");
			dataBaseHelper.clearAllMessage();
		}

		if (preVersionCode != curVersionCode) {
			CacheUtils.putInt(this, "file_setting",
					"is_app_update", 1);
			intentClass = LoginGuideActivity.class;
		}
		if(preVersionCode < 1121 && preVersionCode != 0){
			OkHttpAndVolley.getInstace().clearUserData(this);
			user = null;
		}
		if(preVersionCode < 1128 && preVersionCode != 0){
			OkHttpAndVolley.getInstace().clearUserData(this);
			user = null;
		}

		CacheUtils.putInt(this, "file_version",
				"versionCode", curVersionCode);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Both handled buttons set isPass first, so the countdown cannot call toMain a second
		// time.
		switch (v.getId()) {
		case R.id.img_ad:
			isPass = true;
			// advertIsClick is set only when the advert has a non-empty url. The tap event is
			// reported for every image tap, after toMain.
			if (advert == null) {
				toMain();
			} else if (TextUtils.isEmpty(advert.url)) {
				toMain();
			}else{
				isPass = true;
                advertIsClick = true;
				toMain();
			}
            YouMengEvent.youMengEvent("Start_page");
			break;

		case R.id.btn_pass:
			isPass = true;
			toMain();
			break;

		default:
			break;
		}
	}
}
