/*
 * Gives the level, class and birthday selection screens a shared finish step and a shared level
 * upload. The level is first written to local preferences. It is then sent to the server, and only
 * a server reply updates the cached user and tells the home screen to refresh. The finish step
 * closes the guide activity through EventBus and this screen directly.
 */
package refactor.testReady;

import android.graphics.Color;
import android.os.Bundle;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.testReady.even.SelectEvaluateEvent;

import rx.subscriptions.CompositeSubscription;

/**
 * 选择级别 选择班级 选择生日 三个Activity的合集
 */
public abstract class BaseSelectActivity extends BaseActivity {

	/**
	 * Posting SelectEvaluateEvent makes EvaluateGuideStageActivity finish itself, since it
	 * subscribes to that event. The three selection activity classes are then registered with the
	 * application before this screen closes.
	 */
	public void initDataHolders() {
		EventBus.getDefault().post(new SelectEvaluateEvent());
		IShowDubbingApplication.getInstance().registerActivityClass(SelectBirthdayActivity.class);
		IShowDubbingApplication.getInstance().registerActivityClass(SelectClassActivity.class);
		IShowDubbingApplication.getInstance().registerActivityClass(SelectLevelActivity.class);
		finish();
	}

	/**
	 * The local preference is set before the request and stays set even if the request fails. Only
	 * the response callback changes the cached FZUser and posts the refresh event.
	 */
	public void updateLevel(int level) {
		FZPreferenceHelper.getInstance().setEvaluateLevel(level);
		CompositeSubscription mSubscription = new CompositeSubscription();
		mSubscription.add(FZNetBaseSubscription.subscribe(new FZLoginModel().updateDifLevel(String.valueOf(level)), new FZNetBaseSubscriber<FZResponse>() {

			@Override
			public void showToast(String s) {
				super.showToast(s);

				// After the base handling, a fixed retry message is shown and the error text is
				// logged under this activity's class name.
				ToastUtils.show("请求错误，请从新尝试");
				FZLogger.error(BaseSelectActivity.this.getClass().getSimpleName(), s);
			}

			@Override
			public void showMiniToastDialog(FZResponse response) {
				super.showMiniToastDialog(response);
				// Rewrites dif_level on the logged-in user and saves it back, then posts
				// FZHomeLevelRefreshEvent with the same level so listeners can redraw.
				FZUser user = FZLoginManager.getInstance().getUser();
				user.dif_level = level;
				FZLoginManager.getInstance().setUser(user);
				EventBus.getDefault().post(new FZHomeLevelRefreshEvent(level));
			}
		}));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The status bar is tinted white with alpha 0.
		SystemBarHelper.setupStatusBar(this);
		SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
	}

}
