/*
 * Runs the talent-application form, which holds a name, a phone number, a verification code and a
 * grid of pictures, and forwards user actions to the presenter. The presenter is built in onCreate
 * with this fragment as its view, and onCreateView uses mPresenter for the profile check and the
 * picture list. Tapping an empty grid slot shows a one-time guide, then asks for permissions and
 * opens the photo picker; the picked file is uploaded for the slot stored in photoIndex. The code
 * button sends a request; the presenter's showAuthCode then sets codeSending and starts a
 * 60-second countdown that keeps the button disabled, and the phone watcher respects that flag.
 * The profile-completeness link is shown or hidden by setProfileComplete and is checked again
 * after returning from the edit screen.
 */
package refactor.business.talent.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AppCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;

import refactor.business.FZIntentCreator;
import refactor.business.talent.contract.FZTalentContract;
import refactor.business.talent.model.FZTalentModel;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.business.talent.presenter.FZTalentPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.login.FZLoginManager;

public class FZTalentEditFragment extends FZBaseFragment<FZTalentContract.Presenter> implements FZTalentContract.View, View.OnClickListener, FZPhotoPickerDialog.OnPhotoPickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(2131297660)
    ImageView mImgGuide;
    @BindView(2131297108)
    GridView mGrideView;
    @BindView(2131296907)
    TextView mEdtTrueName;
    @BindView(2131296906)
    TextView mEdtPhone;
    @BindView(2131296908)
    TextView mEdtVerifyCode;
    @BindView(2131296552)
    TextView mBtnGetCode;
    @BindView(2131301337)
    TextView mTvCompleeness;
    @BindView(2131301581)
    TextView mTvGoComplete;

    private FZIntentCreator intentCreator;
    private FZTalentImageGridAdapter imageAdapter;
    private AppCountDownTimer countDownTimer;
    /**
     * While false, adding a picture shows the guide instead of the picker; showGuide sets it to
     * true.
     */
    private boolean guideShown = false;
    private FZPhotoPickerDialog photoPickerDialog;
    /**
     * Holds the grid slot between onAddPicture and onPhotoPicked, because the picker callback only
     * passes the file.
     */
    private int photoIndex;
    /**
     * True from showAuthCode until the countdown finishes; while it is set, the phone watcher
     * never re-enables the code button.
     */
    private boolean codeSending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45881, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        new FZTalentPresenter(this, this, new FZTalentModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 45882, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(2131493441, container, false);
        unbinder = ButterKnife.bind(this, view);
        intentCreator = AptIntent.create(FZIntentCreator.class);

        // Asks for the completeness state as soon as the views are bound; the answer comes back
        // through setProfileComplete.
        mPresenter.checkProfileComplete();

        imageAdapter = new FZTalentImageGridAdapter(mActivity, mPresenter.getPictureUrls(), true);
        mGrideView.setAdapter(imageAdapter);
        mEdtPhone.addTextChangedListener(phoneWatcher);

        imageAdapter.setPictureListener(new FZTalentImageGridAdapter.ITalentPictureListener() {
            @Override
            public void onPictureClick(int index) {
                if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 45894, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Collects only the non-empty paths so the viewer gets no blank entries, then maps
                // the clicked grid index into that list. For example, pictures ["a", "", "b"] with
                // index 2 give images ["a", "b"] and position 1.
                ArrayList<String> images = new ArrayList<>();
                for (String path : imageAdapter.getPictures()) {
                    if (!TextUtils.isEmpty(path)) {
                        images.add(path);
                    }
                }
                int position = images.indexOf(imageAdapter.getPictures().get(index));
                startActivity(intentCreator.pictureViewActivity(mActivity, position, images));
            }

            @Override
            public void onAddPicture(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 45896, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                photoIndex = position;
                // Creates the picker once and reuses it; showGuide's click handler and
                // onActivityResult use this same instance.
                if (photoPickerDialog == null) {
                    photoPickerDialog = new FZPhotoPickerDialog(getActivity(), FZTalentEditFragment.this);
                }
                // After the guide has been shown, each add asks for the picker's permissions and
                // opens it only when they are granted.
                if (guideShown) {
                    FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45897, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            photoPickerDialog.show();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                } else {
                    showGuide();
                }
            }

            @Override
            public void onDeletePicture(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 45895, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Removal is handed to the presenter; the grid redraws when refreshPictures is
                // called.
                mPresenter.removePicture(position);
            }
        });
        return view;
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 45900, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // While a countdown runs, the button stays disabled whatever is typed.
            if (codeSending) return;
            // Enables the button when there is at least one character. The text is not trimmed
            // here, so spaces alone enable it, and requestVerifyCode then shows the empty-input
            // toast.
            if (!codeSending) mBtnGetCode.setEnabled(mEdtPhone.getText().length() > 0);
        }

    };

    /**
     * Requests a verification code for the entered phone number and prepares the resend countdown.
     */
    private void requestVerifyCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An input that is empty after trimming shows a toast and sends nothing; no timer is
        // created.
        if (mEdtPhone.getText().toString().trim().length() == 0) {
            showToast(2131824072);
        } else {
            mPresenter.sendAuthCode(mEdtPhone.getText().toString().trim());

            // Built only once, with 60 seconds in total and a tick every second. It is not started
            // here; showAuthCode starts it once the presenter reports the code.
            if (countDownTimer == null) {
                countDownTimer = new AppCountDownTimer(60000, 1000, new AppCountDownTimer.CountDownTimerListener() {
                    @Override
                    public void onCountdownTick(long millisUntilFinished) {
                        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 45901, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Shows whole seconds left; for example, 42,500 ms left displays 42.
                        mBtnGetCode.setText(getString(2131823657, millisUntilFinished / 1000));
                        mBtnGetCode.setEnabled(false);
                    }

                    @Override
                    public void onCountdownFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45902, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mBtnGetCode.setText(2131823739);
                        mBtnGetCode.setEnabled(true);
                        // Clearing the flag lets the phone watcher control the button again.
                        codeSending = false;
                    }
                });
            }
        }
    }

    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 45893, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(mActivity, msg);
    }

    @Override
    public void refreshPictures() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter was built on the presenter's picture list, so notifying it redraws the grid
        // from that list's current contents.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProfileComplete(boolean checkOK) {
        if (PatchProxy.proxy(new Object[]{new Byte(checkOK ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45888, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The visibility of the go-complete link set here is what onClick later passes as the
        // completeness flag when the form is submitted.
        if (checkOK) {
            mTvCompleeness.setText(2131820658);
            mTvGoComplete.setVisibility(View.GONE);
        } else {
            mTvCompleeness.setText(2131820659);
            mTvGoComplete.setVisibility(View.VISIBLE);
        }
    }

    public void showGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The guide appears at most once for each fragment instance; later calls do nothing.
        if (!guideShown) {
            guideShown = true;
            mImgGuide.setVisibility(View.VISIBLE);
            mImgGuide.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45898, new Class[]{View.class}, Void.TYPE);
                    if (proxyResult.isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Tapping the guide hides it and then runs the same permission-and-picker flow
                    // as later adds.
                    mImgGuide.setVisibility(View.GONE);
                    FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45899, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            photoPickerDialog.show();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void showAuthCode(FZAuthCodeInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 45885, new Class[]{FZAuthCodeInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info leaves the code field as it is, but still starts the countdown.
        if (info != null) {
            mEdtVerifyCode.setText(info.code);
        }
        codeSending = true;
        // Starts the timer that requestVerifyCode created before it sent the request.
        countDownTimer.start();
    }

    @Override
    public void showApplyReview(FZTalentApplyReview info) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 45891, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from the picker's result handling is printed and ignored, so the profile
        // recheck below still runs.
        try {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1000 is the request code that onClick uses to open the profile editor, so returning from
        // the editor refreshes the completeness state.
        if (requestCode == 1000) {
            mPresenter.checkProfileComplete();
        }
    }

    @Override
    public void onPhotoPicked(File photo) {
        if (PatchProxy.proxy(new Object[]{photo}, this, changeQuickRedirect, false, 45892, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uploads into the slot recorded by the most recent onAddPicture.
        mPresenter.uploadPicture(photoIndex, photo);
    }

    @Override
    public void onCancel() {

    }

    @Override
    @OnClick({2131301581, 2131296552, 2131301318})
    @SensorsDataInstrumented
    public void onClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45889, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case 2131301581:
                // Guests do not get the editor, but the event is still tracked.
                if (!FZLoginManager.getInstance().isGuest()) {
                    startActivityForResult(intentCreator.editActivity(mActivity), 1000);
                }
                YouMengEvent.trackSimpleEvent("me_talent_icon_verify_complete");
                break;
            case 2131296552:
                requestVerifyCode();
                YouMengEvent.trackSimpleEvent("me_talent_icon_verify_verification");
                break;
            case 2131301318:
                YouMengEvent.trackSimpleEvent("me_talent_icon_verify_review");
                // Completeness is taken to be true when the go-complete link is hidden; the raw,
                // untrimmed field texts are validated and, if they pass, submitted.
                if (mPresenter.checkInput(mTvGoComplete.getVisibility() == View.GONE, mEdtTrueName.getText().toString(), mEdtPhone.getText().toString(), mEdtVerifyCode.getText().toString())) {
                    mPresenter.submitTalentApply(mEdtTrueName.getText().toString(), mEdtPhone.getText().toString(), mEdtVerifyCode.getText().toString());
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 45883, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cancelling the countdown here stops later ticks and the finish callback from writing to
        // the code button after the views are unbound.
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
