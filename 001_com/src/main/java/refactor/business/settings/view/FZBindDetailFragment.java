/*
 * Shows one linked account chosen by the "type" intent extra, 1 to 4, with its icon and, for type
 * 1, the phone number with its middle four digits masked. onCreateView reads the type, closes the
 * screen when it is 0, builds the dialogs and registers a receiver that re-masks the number when
 * the phone-change broadcast arrives; onDestroy unregisters it. The unbind button opens
 * FZChangePhoneActivity, or shows a toast instead for type 1 when isLoggedIn holds. Both presenter
 * success callbacks store the returned user in FZLoginManager and close the screen.
 */
package refactor.business.settings.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.login.LoginCtrl;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SimpleAlertEditDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.login.model.FZUser;
import refactor.business.settings.activity.FZChangePhoneActivity;
import refactor.business.settings.contract.FZBindDetailContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZBindDetailPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;

/**
 * @desc 绑定账号详情
 */

public class FZBindDetailFragment extends FZBaseFragment<FZBindDetailContract.Presenter>
		implements FZBindDetailContract.View {
	/**
	 * Patch hook read by this fragment's PatchProxy.proxy calls; the anonymous listeners declare
	 * their own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@BindView(R.id.ico)
	ImageView ico;
	@BindView(R.id.tv_bind_text)
	TextView tvBindText;
	@BindView(R.id.tv_bind_info)
	TextView tvBindInfo;
	@BindView(R.id.btn_unbind)
	Button btnUnbind;

	private int bindType; //跳转过来时 intent 中的类型
	private SimpleAlertEditDialog editDialog;
	/**
	 * Last text taken from the edit dialog, kept before bindAccount is called with it.
	 */
	private String inputText;
	private BroadcastReceiver changeReceiver;
	/**
	 * Set in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;

	//type = 1~4对应 手机/微信/QQ/微博
	private int[] bindIcons = new int[]{R.drawable.icon_bind_phone, R.drawable.icon_bind_wechat, R.drawable.icon_bind_qq, R.drawable.icon_bind_wb};
	/**
	 * Title text used only when bindType is 1.
	 */
	private int bindTitleRes = R.string.phone;


	/**
	 * Only the negative button does work: for a phone binding it clears and shows the edit dialog
	 * and requests a verify code for the current mobile with the fixed arguments 1, 2 and 0; for
	 * other types it reloads the user at the index from getBindTypeIndex.
	 */
	private OnButtonClick alertListener = new OnButtonClick() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onPositiveClick() {

		}

		@Override
		public void onNegativeClick() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45243, new Class[0],
					Void.TYPE).isSupported) {
				return;
			}
			if (bindType == 1) {
				editDialog.setInputText("");
				editDialog.show();
				mPresenter.sendVerifyCode(getUser().mobile, 1, 2, 0);
			} else {
				mPresenter.loadUser(getBindTypeIndex());
			}
		}
	};

	/**
	 * The negative button reads the dialog text and calls bindAccount with the user's mobile, but
	 * only when the text is not empty.
	 */
	private SimpleAlertEditDialog.onButtonClick editListener = new SimpleAlertEditDialog.onButtonClick() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onPositiveClick() {

		}

		@Override
		public void onNegativeClick() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45244, new Class[0],
					Void.TYPE).isSupported) {
				return;
			}
			inputText = editDialog.getInputText(); //取出输入框中文字
			if (!StringUtils.isEmpty(inputText)) {
				mPresenter.bindAccount(getUser().mobile, inputText);
			}
		}
	};

	/**
	 * A patch result takes the place of the call; otherwise the answer comes from a new
	 * LoginCtrl's hasTypeFive.
	 */
	private boolean isLoggedIn() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45235, new Class[0],
				Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		return new LoginCtrl().hasTypeFive();
	}

	/**
	 * @return 绑定类型对应的索引
	 */
	private int getBindTypeIndex() {
		// Maps the 1-based type to a 0-based index: 2 gives 1, 3 gives 2, 4 gives 3, and 1 or any
		// other value gives 0, so type 4 yields 3. It runs without a patch check.
		int i;
		if (bindType == 2) {
			i = 1;
		} else if (bindType != 3) {
			i = bindType == 4 ? 3 : 0;
		} else {
			i = 2;
		}
		return i;
	}

	private boolean checkIntentType() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45233, new Class[0],
				Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// A missing extra reads as 0, which finishes the screen and returns false, so onCreateView
		// skips all setup and returns the bare layout.
		this.bindType = FZBindDetailFragment.this.getActivity().getIntent().getIntExtra("type", 0);
		if (this.bindType == 0) {
			FZBindDetailFragment.this.finish();
			return false;
		}
		return true;
	}

	private void showDialogs() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45232, new Class[0],
				Void.TYPE).isSupported) {

			// bindType must be 1 to 4 here, because it indexes the bind_type string array by
			// bindType - 1, as bindIcons is indexed later.
			new SimpleAlertDialog(mActivity, alertListener,
					getResources().getStringArray(R.array.bind_type)[bindType - 1]);
			// editDialog has to exist before alertListener or editListener runs, since both use it
			// without a null check.
			editDialog = new SimpleAlertEditDialog(mActivity, editListener,
					getResources().getString(R.string.disable_email));
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.btn_unbind)
	@SensorsDataInstrumented
	public void onClick(View view) {
		// When a patch handles the click, the tracking call still runs before returning, so each
		// click is tracked on either path.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45234, new Class[]{View.class},
				Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// Rapid repeat clicks skip the action but are still tracked below.
		if (!ViewUtils.isFastClick()) {
			switch (view.getId()) {
				case R.id.btn_unbind:
					YouMengEvent.trackEventWithParam("me_setting_accountmanagement", "click",
							"cellphone_change");
					// A phone binding with isLoggedIn true gets a toast and no change; every other
					// case opens the change-phone screen with the current mobile.
					if (FZBindDetailFragment.this.bindType == 1
							&& isLoggedIn()) {
						ToastUtils.show((Context) FZBindDetailFragment.this.mActivity, R.string.change_phone_message2);
					} else {
						FZBindDetailFragment.this.startActivity(FZChangePhoneActivity.newIntent(FZBindDetailFragment.this.mActivity, FZBindDetailFragment.this.getUser().mobile));
					}
					break;
				default:
					break;
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45230,
				new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			super.onCreate(savedInstanceState);
			// The presenter is built with this fragment and a new FZSettingsModel, and the result
			// is not stored here.
			new FZBindDetailPresenter(this, new FZSettingsModel());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
				changeQuickRedirect, false, 45231, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
				View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Views are bound before checkIntentType, so an early finish still returns an inflated,
		// bound layout.
		View fragmentView = inflater.inflate(R.layout.frag_bind_detail, container, false);
		unbinder = ButterKnife.bind(this, fragmentView);
		if (checkIntentType()) {
			showDialogs();
			// The receiver stays registered until onDestroy, which can come after onDestroyView
			// has nulled the bound views; that is why tvBindInfo is null-checked below.
			changeReceiver = BroadCastReceiverUtil.registerReceiver(mActivity, new String[]{"com.prilavex.peiyin.intent.action.CHANGE_PHON"},
					new BroadCastReceiverUtil.OnReceiveBroadcast() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onReceive(Context context, Intent intent) {
							if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false,
									45242, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
								// The mobile needs at least 11 characters. For 13812345678 the
								// middle 1234 and last 5678 differ, so replace gives 138****5678;
								// for 13812341234 the groups match and replace would mask both, so
								// the result is built by position as 138****1234.
								String mobile = FZBindDetailFragment.this.getUser().mobile;
								String substring = mobile.substring(3, 7);
								if (mobile.substring(3, 7).equals(mobile.substring(7, 11))) {
									substring = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
								} else {
									substring = mobile.replace(substring, "****");
								}

								if (FZBindDetailFragment.this.tvBindInfo != null) {
									FZBindDetailFragment.this.tvBindInfo.setText(substring);
								}
							}
						}
					});


			ico.setImageResource(bindIcons[bindType - 1]);
			// Types 2 to 4 hide both text views and show only the icon.
			if (bindType == 1) {
				tvBindText.setText(bindTitleRes);
				String mobile = getUser().mobile;
				// Masks the middle four digits the same way as the receiver above, building the
				// result by position when the middle four equal the last four.
				String substring = mobile.substring(3, 7);
				if (substring.equals(mobile.substring(7, 11))) {
					mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
				} else {
					mobile = mobile.replace(substring, "****");
				}
				tvBindInfo.setText(mobile);
			} else {
				tvBindText.setVisibility(View.INVISIBLE);
				tvBindInfo.setVisibility(View.INVISIBLE);
			}
		}
		return fragmentView;
	}

	@Override
	public void onDestroy() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45240, new Class[0], Void.TYPE).isSupported) {
			// The receiver from onCreateView is removed here rather than in onDestroyView, so it
			// outlives the bound views.
			BroadCastReceiverUtil.unregisterReceiver(mActivity, changeReceiver);
			super.onDestroy();
		}
	}

	@Override
	public void onDestroyView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45236, new Class[0],
				Void.TYPE).isSupported) {
			super.onDestroyView();
			// unbind nulls the bound view fields and throws if it is called a second time, so it
			// must run once for each onCreateView.
			unbinder.unbind();
		}
	}

	@Override
	public void onBindSuccess(FZUser user) {
		if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 45238, new Class[]{FZUser.class},
				Void.TYPE).isSupported) {
			ToastUtils.show((Context) this.mActivity, R.string.change_success);
			// The user is stored before finish, so FZLoginManager holds the updated account by the
			// time the screen closes.
			FZLoginManager.getInstance().setUser(user);
			finish();
		}
	}

	@Override
	public void onVerifyCodeSent(VerifyCode verifyCode) {
		if (!PatchProxy.proxy(new Object[]{verifyCode}, this, changeQuickRedirect, false, 45237, new Class[]{VerifyCode.class}, Void.TYPE)
			.isSupported) {
			// Only a toast; the edit dialog was already shown by alertListener before the request.
			ToastUtils.show((Context) this.mActivity, R.string.send_verify_code_success);
		}
	}

	@Override
	public void onUnbindSuccess(FZUser user) {
		if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 45239, new Class[]{FZUser.class}, Void.TYPE).isSupported) {
			ToastUtils.show((Context) this.mActivity, R.string.change_success);
			// Same steps as onBindSuccess: toast, store the returned user, close.
			FZLoginManager.getInstance().setUser(user);
			finish();
		}
	}
}
