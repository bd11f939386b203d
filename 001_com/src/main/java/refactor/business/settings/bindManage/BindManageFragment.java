/*
 * Shows which sign-in methods the current account has and lets the user bind, unbind or change
 * them, open authentication and password screens, or log out. Taps in onViewClicked start another
 * activity, start a third-party login through LoginProxy with the presenter as callback, or open
 * an options dialog that leads to bindAccount or the presenter's unbindPlatform. The presenter
 * answers through the BindManageContract.View callbacks, which redraw from FZLoginManager and send
 * analytics tagged with clickLocation. shouldRefresh is set before leaving for screens that may
 * change bindings, and onResume redraws once when it is set.
 */
package refactor.business.settings.bindManage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiyukf.unicorn.api.Unicorn;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.login.bindPhone.BindPhoneNoPassActivity;
import refactor.business.login.bindPhone.ChangePhoneActivity;
import refactor.business.login.model.FZUser;
import refactor.business.login.phoneVerify.PhoneVerifyActivity;
import refactor.business.login.reservedPhone.ReservedPhoneActivity;
import refactor.business.login.unbindphone.UnbindPhoneActivity;
import refactor.business.settings.changePhoneAuth.ChangeAuthActivity;
import refactor.business.settings.changePhoneAuth.ChangePhoneAuthActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.BottomOptionsDialog;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class BindManageFragment extends FZBaseFragment<BindManageContract.Presenter> implements BindManageContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views are injected by ButterKnife in onCreateView and released in onDestroyView, so they are
     * only usable between those two calls.
     */
    @BindView(2131297744)
    ImageView mImgPhone;
    @BindView(2131297789)
    ImageView mImgQq;
    @BindView(2131297915)
    ImageView mImgWechat;
    @BindView(2131297916)
    ImageView mImgWeibo;
    @BindView(2131299863)
    TextView mRlExit;
    @BindView(2131301219)
    TextView mTvBindPhone;
    @BindView(2131301220)
    TextView mTvBindQq;
    @BindView(2131301222)
    TextView mTvBindWechat;
    @BindView(2131301223)
    TextView mTvBindWeibo;
    @BindView(2131301853)
    TextView mTvNameAuth;
    @BindView(2131301979)
    TextView mTvPhoneNumber;
    /**
     * Label of the last tapped account row, set in onViewClicked; the bind and unbind callbacks
     * copy it into their analytics events, and it stays null until an account row has been tapped.
     */
    private String clickLocation;
    /**
     * Listener of the exit confirmation dialog: the negative button is the one that logs out, and
     * the positive button does nothing.
     */
    private OnButtonClick exitListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45115, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Shows the wait dialog and records the event, then asks the presenter to log out and
            // also logs out of Unicorn; the presenter's onLogoutSuccess callback finishes the
            // flow.
            BindManageFragment.this.waitDialog.setMessageText(BindManageFragment.this.getResources().getString(2131823811));
            BindManageFragment.this.waitDialog.show();
            YouMengEvent.trackEventWithParam("me_setting", "click", "ensureexit");
            BindManageFragment.this.mPresenter.logout();
            Unicorn.logout();
        }

        @Override
        public void onPositiveClick() {
        }
    };
    private SimpleAlertDialog exitDialog;
    private Tencent tencent;
    private Unbinder unbinder;
    private WaitDialog waitDialog;
    /**
     * Set before starting screens that may change the bindings or the auth phone; onResume
     * consumes it so the rows are redrawn on return.
     */
    private boolean shouldRefresh;

    /**
     * Shows the bottom sheet of actions for the bound account type str; the callback receives the
     * position of the tapped row in the filtered list and passes it with str to onOptionChosen.
     */
    private void showOptionsDialog(final String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45108, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> options = Arrays.asList(getResources().getStringArray(2130903041));
        ArrayList arrayList = new ArrayList();
        // The second option is only offered for the phone number
        for (String str2 : options) {
            // indexOf finds the first equal entry, so when str is not "1", any entry whose text
            // matches the one at position 1 is dropped as well.
            if (options.indexOf(str2) != 1 || str.equals("1")) {
                arrayList.add(str2);
            }
        }
        BottomOptionsDialog dialog = new BottomOptionsDialog(this.mActivity, arrayList, i -> onOptionChosen(str, i));
        dialog.show();
    }

    /**
     * Choice 0 starts unbinding str and choice 1 changes the phone through bindAccount; other
     * positions do nothing. Removing the only remaining sign-in method never reaches the
     * presenter: the user is sent to the phone-unbind or reserved-phone screen instead.
     */
    private void onOptionChosen(final String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 45111, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i != 0) {
            if (i == 1) {
                bindAccount("1");
            }
        } else if (getBoundAccountCount() == 1) {
            SpannableString spannableString = new SpannableString(getString(2131824211));
            // Colours and bolds characters 4 through 12 of the message (end index 13 is
            // exclusive); the string must be at least 13 characters long or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, 2131099730)), 4, 13, 33);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, 13, 33);
            FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
            builder.setContent(spannableString);
            builder.setButtonsVisible(true);
            builder.setLeftColor(ContextCompat.getColor(mActivity, 2131099718));
            // Cancel has no listener here, so no cancel event is tracked, unlike the cancel button
            // in the branch below.
            builder.setLeftButton(R.string.cancel, null);
            builder.setRightColor(ContextCompat.getColor(mActivity, 2131099718));
            builder.setRightButton(2131823537, view -> onReservePhoneClick(str, view));
            builder.create().show();
        } else {
            FZMainDialog.Builder builder2 = new FZMainDialog.Builder(mActivity);
            builder2.setContentResId(2131824215);
            builder2.setButtonsVisible(true);
            builder2.setLeftButton(R.string.cancel, view -> onUnbindCancelClick(view));
            builder2.setLeftColor(ContextCompat.getColor(mActivity, 2131099718));
            builder2.setRightButton(2131823537, view -> onUnbindConfirmClick(str, view));
            builder2.setRightColor(ContextCompat.getColor(mActivity, 2131099718));
            builder2.create().show();
        }
    }

    /**
     * Phone type "1" goes to UnbindPhoneActivity and any other type to ReservedPhoneActivity;
     * shouldRefresh is set first so the rows redraw when the user comes back.
     */
    private void onReservePhoneClick(final String str, View view) {
        if (!PatchProxy.proxy(new Object[]{str, view}, this, changeQuickRedirect, false, 45114, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            this.shouldRefresh = true;
            if (str.equals("1")) {
                startActivity(UnbindPhoneActivity.createIntent(mActivity, str));
            } else {
                startActivity(ReservedPhoneActivity.createIntent(mActivity, str));
            }
        }
    }

    /**
     * Only reports the cancel to analytics with the current clickLocation; the binding is left
     * unchanged.
     */
    private void onUnbindCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45113, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("click_location", this.clickLocation);
        hashMap.put("operating_results", "取消");
        FZSensorsTrack.trackEventMap("account_management_click", hashMap);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hands the unbind to the presenter, which answers later through onUnbindSuccess or
     * onUnbindFail.
     */
    private void onUnbindConfirmClick(final String str, View view) {
        if (!PatchProxy.proxy(new Object[]{str, view}, this, changeQuickRedirect, false, 45112, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            this.mPresenter.unbindPlatform(str);
        }
    }

    /**
     * Counts how many of the four isType checks are true, e.g. phone and WeChat bound (isType1 and
     * isType4) gives 1 + 1 = 2; the result is between 0 and 4.
     */
    private int getBoundAccountCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45110, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        FZLoginManager manager = FZLoginManager.getInstance();
        int i = manager.isType1() ? 1 : 0;
        if (manager.isType2()) {
            i++;
        }
        if (manager.isType4()) {
            i++;
        }
        return manager.isType3() ? i + 1 : i;
    }

    /**
     * Redraws every row from FZLoginManager's current state: selected icon and bound or unbound
     * label for each type, plus the phone number and auth rows. getUser must return a user, since
     * its fields are read without a check.
     */
    private void refreshBindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLoginManager manager = FZLoginManager.getInstance();
        FZUser user = manager.getUser();
        this.mImgPhone.setSelected(manager.isType1());
        // The phone number row is only visible when a phone is bound, and then shows user.mobile.
        if (manager.isType1()) {
            this.mTvPhoneNumber.setVisibility(View.VISIBLE);
            this.mTvPhoneNumber.setText(user.mobile);
            this.mTvBindPhone.setText(2131823635);
        } else {
            this.mTvBindPhone.setText(2131820854);
            this.mTvPhoneNumber.setVisibility(View.GONE);
        }
        this.mImgWechat.setSelected(manager.isType4());
        if (manager.isType4()) {
            this.mTvBindWechat.setText(2131823635);
        } else {
            this.mTvBindWechat.setText(2131820854);
        }
        this.mImgQq.setSelected(manager.isType2());
        if (manager.isType2()) {
            this.mTvBindQq.setText(2131823635);
        } else {
            this.mTvBindQq.setText(2131820854);
        }
        this.mImgWeibo.setSelected(manager.isType3());
        if (manager.isType3()) {
            this.mTvBindWeibo.setText(2131823635);
        } else {
            this.mTvBindWeibo.setText(2131820854);
        }
        // The auth row prefers the hidden auth mobile, falls back to the full mobile, and keeps
        // its previous text when both are null or empty.
        if (FZUtils.isNullOrEmpty(user.getHideAuthMobile())) {
            if (!FZUtils.isNullOrEmpty(user.mobile)) {
                this.mTvNameAuth.setText(user.mobile);
            }
        } else {
            this.mTvNameAuth.setText(user.getHideAuthMobile());
        }
    }

    @Override
    public void showLoadError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45097, new Class[0], Void.TYPE).isSupported) {
            ToastUtils.show(2131824083);
        }
    }

    @Override
    public void showToast(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45098, new Class[]{String.class}, Void.TYPE).isSupported) {
            ToastUtils.show(str);
        }
    }

    @Override
    public void onBindSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45099, new Class[0], Void.TYPE).isSupported) {
            // Redraws the rows and reports success for clickLocation; onBindFail below only
            // reports the failure and leaves the views as they were.
            ToastUtils.show(2131820664);
            refreshBindViews();
            HashMap hashMap = new HashMap();
            hashMap.put("click_location", this.clickLocation);
            hashMap.put("operating_results", "绑定成功");
            FZSensorsTrack.trackEventMap("account_management_click", hashMap);
        }
    }

    @Override
    public void onBindFail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45100, new Class[0], Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("click_location", this.clickLocation);
            hashMap.put("operating_results", "绑定失败");
            FZSensorsTrack.trackEventMap("account_management_click", hashMap);
        }
    }

    @Override
    public void onUnbindSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45101, new Class[0], Void.TYPE).isSupported) {
            ToastUtils.show(2131824135);
            refreshBindViews();
            HashMap hashMap = new HashMap();
            // Unbinding the phone is reported as a separate event with a boolean result, instead
            // of the location and text result used for the other types; onUnbindFail mirrors this
            // with false.
            if ("手机号".equals(this.clickLocation)) {
                hashMap.put("operating_results", true);
                FZSensorsTrack.trackEventMap("remove_binding_phone_number", hashMap);
                return;
            }
            hashMap.put("click_location", this.clickLocation);
            hashMap.put("operating_results", "解绑成功");
            FZSensorsTrack.trackEventMap("account_management_click", hashMap);
        }
    }

    @Override
    public void onUnbindFail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45102, new Class[0], Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            if ("手机号".equals(this.clickLocation)) {
                hashMap.put("operating_results", false);
                FZSensorsTrack.trackEventMap("remove_binding_phone_number", hashMap);
                return;
            }
            hashMap.put("click_location", this.clickLocation);
            hashMap.put("operating_results", "解绑失败");
            FZSensorsTrack.trackEventMap("account_management_click", hashMap);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45104, new Class[0], Void.TYPE).isSupported) {
            // The steps run in order inside one try: dismiss the wait dialog, clear the per-user
            // preference keyed by uid, log out of QQ, stop audio, log out through FZLoginManager,
            // close the screen and clear red-point counts. The uid is read before
            // FZLoginManager.logout runs, and any exception silently ends the sequence, skipping
            // the later steps.
            try {
                this.waitDialog.dismiss();
                FZPreferenceHelper.getInstance().setUserValue(String.valueOf(FZLoginManager.getInstance().getUser().uid), "");
                this.tencent.logout(this.mActivity);
                FZAudioPlayManager.getInstance().stop();
                FZLoginManager.getInstance().logout(mActivity);
                finish();
                FZLoginManager.getInstance().logout(mActivity);
                FZRedPointManager.getInstance().clearCounts();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void bindAccount(String str) {
        // Translates the account type into a step: "2", "4" and "3" call loginByType with codes 1,
        // 2 and 3 and the presenter as callback, while "1" opens ChangePhoneActivity with the full
        // mobile. Example: "4" maps to action 1, which calls loginByType with 2. An unknown type
        // maps to -1 and nothing happens.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45103, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Account types: "1" phone, "2" QQ, "3" Weibo, "4" WeChat
            int action;
            switch (str) {
                case "1":
                    action = 3;
                    break;
                case "2":
                    action = 0;
                    break;
                case "3":
                    action = 2;
                    break;
                case "4":
                    action = 1;
                    break;
                default:
                    action = -1;
                    break;
            }
            if (action == 0) {
                LoginProxy.getInstance().loginByType(this.mActivity, 1, this.mPresenter);
            } else if (action == 1) {
                LoginProxy.getInstance().loginByType(this.mActivity, 2, this.mPresenter);
            } else if (action == 2) {
                LoginProxy.getInstance().loginByType(this.mActivity, 3, this.mPresenter);
            } else if (action == 3) {
                // Set before leaving so the phone row is redrawn when ChangePhoneActivity returns.
                this.shouldRefresh = true;
                startActivity(ChangePhoneActivity.createIntent(this.mActivity, FZLoginManager.getInstance().getUser().mobile_total));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 45096, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(2131493349, viewGroup, false);
        // Binding must happen before refreshBindViews, which writes into the injected views.
        this.unbinder = ButterKnife.bind(this, inflate);
        refreshBindViews();
        // The Tencent instance is kept for the QQ logout in onLogoutSuccess.
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.mActivity.getApplicationContext());
        // The exit dialog is built once per view and opened by the exit row in onViewClicked.
        this.exitDialog = new SimpleAlertDialog(this.mActivity, this.exitListener, getResources().getString(2131823691));
        this.exitDialog.setPositiveTextColor(getResources().getColor(2131099715));
        this.waitDialog = new WaitDialog(this.mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // Not cancelable, so it stays up until onLogoutSuccess dismisses it.
        this.waitDialog.setCancelable(false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45105, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Releases the ButterKnife bindings after super; the view fields must not be touched
            // after this.
            this.unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45106, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            if (this.shouldRefresh) {
                // The flag is cleared before the redraw, so each return from another screen
                // triggers a single refresh.
                this.shouldRefresh = false;
                refreshBindViews();
            }
        }
    }

    @OnClick({2131298371, 2131298373, 2131298372, 2131298374, 2131298599, 2131298545, 2131298572, 2131299863})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45107, new Class[]{View.class}, Void.TYPE).isSupported) {
            FZLoginManager manager = FZLoginManager.getInstance();
            // Each account row sets clickLocation first so later callbacks can report it; a bound
            // type opens the options dialog, and an unbound one starts binding straight away.
            switch (view.getId()) {
                case 2131299863:
                    this.exitDialog.showDialog();
                    return;
                case 2131298572:
                    // With no hidden auth mobile the user sets one up; otherwise the current one
                    // is passed to the change screen. In both cases the rows are redrawn on
                    // return.
                    if (FZUtils.isNullOrEmpty(manager.getUser().getHideAuthMobile())) {
                        startActivity(ChangePhoneAuthActivity.buildIntent(this.mActivity));
                    } else {
                        startActivity(ChangeAuthActivity.buildIntent(this.mActivity, manager.getUser().getHideAuthMobile()));
                    }
                    this.shouldRefresh = true;
                    return;
                case 2131298371:
                    this.clickLocation = "手机号";
                    // An unbound phone opens BindPhoneNoPassActivity with false, while the
                    // password row below opens the same screen with true.
                    if (manager.isType1()) {
                        showOptionsDialog("1");
                    } else {
                        this.shouldRefresh = true;
                        startActivity(BindPhoneNoPassActivity.createIntent(this.mActivity, false));
                    }
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("click_location", "手机号");
                    FZSensorsTrack.trackEventMap("account_management_click", hashMap2);
                    return;
                case 2131298599:
                    // A bound phone leads to phone verification; without one the user must bind a
                    // phone first. This row does not set clickLocation.
                    if (manager.isType1()) {
                        startActivity(PhoneVerifyActivity.createStartIntent(this.mActivity));
                    } else {
                        this.shouldRefresh = true;
                        startActivity(BindPhoneNoPassActivity.createIntent(this.mActivity, true));
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put("click_location", "密码");
                    FZSensorsTrack.trackEventMap("account_management_click", hashMap);
                    return;
                case 2131298372:
                    this.clickLocation = "QQ";
                    if (manager.isType2()) {
                        showOptionsDialog("2");
                        return;
                    } else {
                        // Uses the same loginByType code that bindAccount uses for "2", so both
                        // paths bind QQ the same way.
                        LoginProxy.getInstance().loginByType(this.mActivity, 1, this.mPresenter);
                        return;
                    }
                case 2131298373:
                    this.clickLocation = "微信";
                    if (manager.isType4()) {
                        showOptionsDialog("4");
                        return;
                    } else {
                        LoginProxy.getInstance().loginByType(this.mActivity, 2, this.mPresenter);
                        return;
                    }
                case 2131298374:
                    this.clickLocation = "微博";
                    if (manager.isType3()) {
                        showOptionsDialog("3");
                        return;
                    } else {
                        LoginProxy.getInstance().loginByType(this.mActivity, 3, this.mPresenter);
                        return;
                    }
                case 2131298545:
                    // Opens the account cancellation page in the in-app web view; no refresh is
                    // scheduled for this row.
                    FZWebViewActivity.intentForUrl(this.mActivity, "https://wap.dubbing.example/activity/cancellation").start();
                    return;
                default:
                    return;
            }
        }
    }
}
