/*
 * Holds the level and restart flag given by EvaluateFragment and serves them to the test page. The
 * constructor attaches this presenter to the view. checkBirthday asks the server for the user's
 * guide data and hides the birthday prompt only when a birthday is already known and this is not a
 * restart.
 */
package refactor.testReady;

import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class EvaluateTestPresenter extends FZBasePresenter implements EvaluateTestContract$Presenter {

	private EvaluateTestContract$View view;
	private boolean isRestart;
	private int level;
	private FZLoginModel loginModel;

	public EvaluateTestPresenter(EvaluateTestContract$View view, String from, boolean isRestart, int level) {
		this.loginModel = new FZLoginModel();
		this.view = view;
		view.setPresenter(this);
		this.isRestart = isRestart;
		this.level = level;
	}

	@Override
	public int getLevel() {
		// Returns the level passed to the constructor, which the test page maps to an image.
		return this.level;
	}

	@Override
	public void checkBirthday() {
		subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.getHomeGuideNature(), new FZNetBaseSubscriber<FZResponse<HomeGuideNature>>() {
			@Override
			public void showMiniToastDialog(FZResponse<HomeGuideNature> response) {
				super.showMiniToastDialog(response);
				// Both conditions must hold. An empty birthday, or a restart, leaves the prompt in
				// place.
				if (!FZUtils.isStringEmpty(response.data.getBirthday()) && !EvaluateTestPresenter.this.isRestart) {
					EvaluateTestPresenter.this.view.hideBirthdayTip();
				}
			}

			// By overriding without calling super, the base subscriber's toast handling is
			// skipped.
			@Override
			public void showToast(String s) {
				// Errors are ignored here.
			}
		}));
	}


}
