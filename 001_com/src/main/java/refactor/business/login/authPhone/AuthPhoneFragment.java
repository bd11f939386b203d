/*
 * Builds the form for binding a phone number to the logged-in account, or for taking over a number
 * already bound elsewhere, on top of the inherited phone-and-code form. The presenter arrives
 * through setPresenter, which stores it in the base class and also keeps it here under the
 * narrower AuthPhoneContract type. The presenter then calls back into this view. Bind results
 * close the screen and record an analytics event. A number that is already bound opens a confirm
 * dialog whose right button starts the change path. The "other login" link asks the presenter to
 * log out, and onLogoutSuccess clears local login state, including the QQ session created in
 * onCreateView.
 */
package refactor.business.login.authPhone;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;
import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 类名：AuthPhoneFragment.java
 * 第三方登录绑定手机号或更换手机号Fragment
 */
public class AuthPhoneFragment extends PhoneAuthCodeFragment implements AuthPhoneContract.View {

    /**
     * Static hook consulted by every PatchProxy check in this class and its listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Link below the form that abandons binding; its click asks the presenter to log out.
     */
    private TextView actionView;
    /**
     * Same object the base class receives, typed so this class can call requestLogout and
     * sendAuthCodeForChange. It is assigned in setAuthPresenter.
     */
    private AuthPhoneContract.Presenter presenter;

    /**
     * Created in onCreateView and used in onLogoutSuccess, so a logout result must not arrive
     * before the view has been built.
     */
    private Tencent tencent;

    @Override
    public String getOperationText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35197, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35197, new Class[0], String.class);
        } else {
            // Label for the inherited form's action, here the change-phone title string.
            return getString(R.string.title_phone_change);
        }
    }

    @Override
    public void onBindSuccess(String phoneNum, String code) {
        if (PatchProxy.isSupport(new Object[]{phoneNum, code}, this, changeQuickRedirect, false, 35199, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNum, code}, this, changeQuickRedirect, false, 35199, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // The presenter calls this after registerAccount succeeded and the returned user was
        // stored. The screen finishes before the success event is recorded.
        ToastUtils.show(mActivity, R.string.msg_update_phone_success);
        finish();
        Map<String, Object> map = new HashMap<>();
        map.put("operating_results", true);
        FZSensorsTrack.trackEventMap("bind_phone_number", map);
    }

    @Override
    public void onBindFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35200, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35200, new Class[0], Void.TYPE);
            return;
        }

        // Only the event with operating_results false is recorded here; the presenter has already
        // shown the error and hidden progress.
        Map<String, Object> map = new HashMap<>();
        map.put("operating_results", false);
        FZSensorsTrack.trackEventMap("bind_phone_number", map);
    }

    @Override
    public void showConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35201, new Class[0], Void.TYPE);
            return;
        }

        // Shown when the bound check fails while no change is under way. The user can either
        // retype the number or take it over from the other account.
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.setTitleResId(R.string.msg_whether_change_account);
        builder.setContentResId(R.string.msg_change_phone_desc);
        builder.setButtonsVisible(true);
        builder.setLeftButton(R.string.action_again_input, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trackViewOnClick runs in both branches, so the click is recorded even when the
                // body is redirected.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 35206, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 35206, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Clearing the field leaves changingPhone unset, so the next request runs the
                // bound check again and can reopen this dialog.
                mEtPhone.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        builder.setRightButton(R.string.action_change_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 35205, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 35205, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // sendAuthCodeForChange sets changingPhone, so the code is sent despite the failed
                // check, and operate later calls changeAuthMobile instead of registerAccount.
                if (mEtPhone.getText() != null) {
                    presenter.sendAuthCodeForChange(mEtPhone.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        builder.create().show();
    }

    @Override
    public void onChangeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35198, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35198, new Class[0], Void.TYPE);
            return;
        }

        // Reached after changeAuthMobile succeeded and the cached user's auth_mobile was saved.
        ToastUtils.show(mActivity, R.string.msg_change_phone_success);
        finish();
    }

    /**
     * Called when changeAuthMobile fails. The presenter has already shown the message and hidden
     * progress, and the screen stays open with changingPhone still set.
     */
    @Override
    public void onAuthCancelled() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35194, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35194, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The base view is built first because it is expected to set up mLayoutRoot, which the
            // next lines use.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The tip is inflated with attachToRoot false and then added by hand, so it becomes
            // the last child of mLayoutRoot.
            View tipView = inflater.inflate(R.layout.tip_phone_isexist, mLayoutRoot, false);
            mLayoutRoot.addView(tipView);
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.getApplicationContext());
            actionView = (TextView) view.findViewById(R.id.action_other_login);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 35207, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 35207, new Class[]{View.class}, Void.TYPE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Logout goes through the presenter's network call. onLogoutSuccess, which
                    // clears local state and closes the screen, is reached only from that call's
                    // success callback.
                    presenter.requestLogout();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return view;
        }
    }

    @Override
    public void setPresenter(PhoneAuthCodeContract.Presenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, 35203, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, 35203, new Class[]{Object.class}, Void.TYPE);
        } else {
            // Routed through setAuthPresenter so the base class and this class both hold the
            // presenter.
            setAuthPresenter(presenter);
        }
    }

    public void setAuthPresenter(PhoneAuthCodeContract.Presenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, 35195, new Class[]{PhoneAuthCodeContract.Presenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, 35195, new Class[]{PhoneAuthCodeContract.Presenter.class}, Void.TYPE);
        } else {
            super.setPresenter(presenter);
            // Throws ClassCastException for a presenter that does not implement
            // AuthPhoneContract.Presenter; AuthPhonePresenter does implement it.
            this.presenter = (AuthPhoneContract.Presenter) presenter;
        }
    }

    @Override
    public void initTip(TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 35196, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, 35196, new Class[]{TextView.class}, Void.TYPE);
            return;
        }

        // The tip is forced visible with the "number already exists" message rather than left in
        // its default state.
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.msg_phone_number_isexist);
    }

    @Override
    public void onLogoutSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35202, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35202, new Class[0], Void.TYPE);
            return;
        }

        // The stored value keyed by the current uid is set to empty. The uid is read here, before
        // any of the logout calls below.
        FZPreferenceHelper.getInstance().setGalneRexInfo(String.valueOf(FZLoginManager.getInstance().getUser().uid), "");

        // 退出QQ登录
        tencent.logout(mActivity);
        // Playback is stopped and the user is logged out before the screen finishes; red-point
        // counts are cleared last.
        FZAudioPlayManager.getInstance().stop();
        FZLoginManager.getInstance().logout(mActivity);

        finish();
        FZLoginManager.getInstance().logout(mActivity);
        FZRedPointManager.getInstance().clearCounts();
    }
}
