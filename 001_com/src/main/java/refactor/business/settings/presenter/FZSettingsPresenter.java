/*
 * Runs the settings screen: each public method starts a request through the model, the network
 * manager or an app-level cache clear, and hands the result to the contract view. Every request's
 * subscription goes into the inherited subscriptions collection, and unsubscribe passes that
 * collection to the base class. Each method first asks PatchProxy whether a patch replaces it, and
 * runs its own body only when the result is not supported. The constructor gives the view this
 * presenter, so it has to be built before the view can call into it.
 */
package refactor.business.settings.presenter;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZUser;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.settings.contract.FZSettingsContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.service.net.entity.UserPushInfo;

import rx.Observable;
import rx.Subscriber;

public class FZSettingsPresenter extends FZBasePresenter implements FZSettingsContract.Presenter{
	/**
	 * Patch hook read by the PatchProxy.proxy calls on this class; each anonymous subscriber
	 * declares its own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private FZSettingsContract.View view;
	private FZSettingsModel model;

	/**
	 * Both arguments are checked before they are stored, then the view is given this presenter, so
	 * a caller can create it without keeping the reference.
	 */
	public FZSettingsPresenter(FZSettingsContract.View view, FZSettingsModel model) {
		FZUtils.requireNonNull(view);
		this.view = view;
		FZUtils.requireNonNull(model);
		this.model = model;

		this.view.setPresenter(this);
	}

	@Override
	public void loadHtml5Url() {
		// This method returns early when a patch handles the call, while the others wrap their
		// body in the negated check; both forms skip the body the same way.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45214, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// The showMiniToastDialog override receives the response, runs the base handling first and
		// then passes response.data to view.onHtml5UrlLoaded.
		subscriptions.add(FZNetBaseSubscription.subscribe(model.getHtml5Urls(),

				new FZNetBaseSubscriber<FZResponse<FZHtml5UrlBean>>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showMiniToastDialog(FZResponse<FZHtml5UrlBean> response) {
						if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45223,
								new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
							super.showMiniToastDialog(response);
							refactor.business.settings.presenter.FZSettingsPresenter.this.view
									.onHtml5UrlLoaded(response.data);
						}
					}
				}));
	}

	@Override
	public void unsubscribe() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45219, new Class[0],
				Void.TYPE).isSupported) {
			super.unsubscribe();
		}
	}

	@Override
	public void clearCache() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45218, new Class[0],
				Void.TYPE).isSupported) {
			// Progress is shown before the work is subscribed to, so onCompleted or onError can
			// hide it.
			this.view.showProgress();
			// The create body clears app data, then emits true and completes; its patch check
			// passes null as the instance and true as the static flag, since the body is a lambda.
			subscriptions.add(FZNetBaseSubscription.subscribe(Observable.create(subscriber -> {
				if (!PatchProxy.proxy(new Object[]{subscriber}, null, changeQuickRedirect, true, 45220,
						new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
					IShowDubbingApplication.getInstance().clearAppData();
					subscriber.onNext(true);
					subscriber.onCompleted();
				}
			}), new Subscriber<Boolean>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onCompleted() {
					// Success is reported on completion alone; the emitted value plays no part in
					// it.
					if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45227, new Class[0],
							Void.TYPE).isSupported) {
						refactor.business.settings.presenter.FZSettingsPresenter.this.view.onClearCacheSuccess();
						refactor.business.settings.presenter.FZSettingsPresenter.this.view.hideProgress();
					}
				}

				@Override
				public void onError(Throwable e) {
					if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 45228,
							new Class[]{Throwable.class}, Void.TYPE).isSupported) {
						// On failure the view is not told the cache was cleared; only the progress
						// indicator is hidden.
						refactor.business.settings.presenter.FZSettingsPresenter.this.view.hideProgress();
					}
				}

				@Override
				public void onNext(Boolean result) {
					if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 45229,
							new Class[]{Object.class}, Void.TYPE).isSupported) {
						// onNext forwards to onResult, whose body is empty, so the emitted true
						// changes nothing beyond the completion that follows.
						onResult(result);
					}
				}

				public void onResult(Boolean result) {
				}
			}));
		}
	}

	@Override
	public void loadPushAdvert() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45216, new Class[0],
				Void.TYPE).isSupported) {
			// Guests get no request, so showAdvertSetting is not reached for them.
			if (!FZLoginManager.getInstance().isGuest()) {
				subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getUserPushInfo(),
						new FZNetBaseSubscriber<FZResponse<UserPushInfo>>() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							public void showMiniToastDialog(FZResponse<UserPushInfo> response) {
								if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45226,
										new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
									super.showMiniToastDialog(response);
									refactor.business.settings.presenter.FZSettingsPresenter.this.view
											.showAdvertSetting(response.data.advert);
								}
							}

							// An empty showToast body keeps the base subscriber from showing any
							// toast for this request.
							@Override
							public void showToast(String message) {
							}
						}));
			}
		}
	}

	@Override
	public void loadPersonSpace() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45215, new Class[0],
				Void.TYPE).isSupported) {
			// A missing user or a uid of -1 skips the request; the uid is sent as a string, so uid
			// 42 becomes "42".
			FZUser user = FZLoginManager.getInstance().getUser();
			if (user != null && user.uid != -1) {
				subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPersonSpace("" + user.uid),

						new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							public void showToast(String message) {
								// This override only adds a patch hook and otherwise keeps the
								// base showToast behaviour.
								if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 45225,
										new Class[]{String.class}, Void.TYPE).isSupported) {
									super.showToast(message);
								}
							}

							@Override
							public void showMiniToastDialog(FZResponse<FZPersonSpace> response) {
								if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45224,
										new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
									super.showMiniToastDialog(response);
									// A response with null data still gets the base handling, but
									// nothing is shown.
									if (response.data != null) {
										refactor.business.settings.presenter.FZSettingsPresenter.this.view
												.showPersonSpace(response.data);
									}
								}
							}
						}));
			}
		}
	}

	@Override
	public void saveSetting(String key, boolean value) {
		// The boolean goes to the patch hook as a Byte, 1 for true and 0 for false.
		if (!PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45217,
				new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			// The subscriber has no overrides, so the outcome is handled only by
			// FZNetBaseSubscriber itself and the view is never called.
			subscriptions.add(FZNetBaseSubscription.subscribe(this.model.updateSettingStatus(key, value), new FZNetBaseSubscriber()));
		}
	}

	@Override
	public void logout() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45212, new Class[0],
				Void.TYPE).isSupported) {
			// onLogoutSuccess runs only after the base showMiniToastDialog handling of the
			// response.
			subscriptions.add(FZNetBaseSubscription.subscribe(this.model.logout(), new FZNetBaseSubscriber<FZResponse>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void showMiniToastDialog(FZResponse response) {
					if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 45221,
							new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
						super.showMiniToastDialog(response);
						refactor.business.settings.presenter.FZSettingsPresenter.this.view.onLogoutSuccess();
					}
				}
			}));
		}
	}
}
