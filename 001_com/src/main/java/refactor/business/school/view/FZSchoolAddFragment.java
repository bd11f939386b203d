/*
 * A form where the user names their school and sets its city, then submits it to the server. The
 * city comes from a location fix or from ChangeRankCityActivity. The address and cityCode fields
 * are shared: onActivityResult sets both, onLocation fills cityCode only while address is empty,
 * and onClick reads cityCode to check the form. A successful save updates and stores the logged-in
 * user, posts FZEventUpdateSchool, sets result 290 on the host activity and closes. The name field
 * is cut down to 20 bytes as the user types.
 */
package refactor.business.school.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventUpdateSchool;
import refactor.business.login.model.FZUser;
import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZSchoolAddFragment extends FZBaseFragment implements FZOnLocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only from a picked city. When it is not empty, later location fixes are ignored.
     */
    String address;
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Created in the delayed step of initLocation. Its results come back through onLocation.
     */
    FZBDLocation location;
    /**
     * Kept so that a name given before the view exists can be copied into editName in
     * onCreateView.
     */
    String schoolName = "";
    @BindView(R.id.text_save)
    TextView textSave;
    @BindView(R.id.text_city)
    TextView textAddress;
    /**
     * Saving is refused while this is empty or "0".
     */
    String cityCode;
    Unbinder unbinder;
    /**
     * Holds the save request so that onDestroy can cancel it.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Shows the request_location text at once, then starts the location request 1.5 seconds later
     * on the view's handler. If PatchProxy reports the call as supported, the body is skipped.
     */
    private void initLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.textAddress.setText(R.string.request_location);
        this.editName.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43848, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.location = new FZBDLocation(this);
            this.location.requestLocation(true);
        }, 1500L);
    }

    /**
     * editName can be null before onCreateView has run or after unbind has cleared it. In either
     * case only the field is updated, and onCreateView applies it later.
     */
    public void setSchoolName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 43846, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.schoolName = name;
        EditText editText = this.editName;
        if (editText != null) {
            editText.setText(name);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 43845, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so a cancelled picker changes nothing.
        if (i2 != -1) {
            return;
        }
        // 289: city picked in ChangeRankCityActivity
        if (i == 289) {
            // This assumes the picker returned a non-null intent with a City stored under "city".
            City city = (City) intent.getSerializableExtra("city");
            // Setting address stops later location fixes from overwriting the picked city and
            // code in onLocation.
            this.address = city.prov_name + "  " + city.name;
            this.textAddress.setText(this.address);
            // The city name has its suffix trimmed by trimCitySuffix and is then looked up by
            // LocationUtil.getCityCode. The value this gives is checked again on save.
            this.cityCode = LocationUtil.getCityCode(LocationUtil.trimCitySuffix(this.mActivity, city.name));
        }
    }

    @OnClick({R.id.city_container, R.id.text_save})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43843, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id != R.id.city_container) {
            if (id == R.id.text_save) {
                // The address is checked before the name, so a form that is missing both shows
                // only the address message.
                if (TextUtils.isEmpty(this.cityCode) || this.cityCode.equals("0")) {
                    FZToast.show(this.mActivity, "学校地址不能为空哦!");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (TextUtils.isEmpty(this.editName.getText().toString())) {
                    FZToast.show(this.mActivity, "学校名称不能为空哦!");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    AppUtils.hideKeyboard(this.mActivity, this.editName);
                    // The user's typeid is turned into a string by concatenating it with an empty
                    // string.
                    final String typeId = "" + FZLoginManager.getInstance().getUser().typeid;
                    // Kept as a final local so that the success callback stores exactly the name
                    // that was sent.
                    final String name = this.editName.getText().toString();
                    showWaitingDialog();
                    // The waiting dialog stays open until one of the two callbacks below closes
                    // it.
                    this.subscriptions.add(FZNetBaseSubscription.subscribe(new FZSchoolModel().updateUserSchool(typeId, this.cityCode, name), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<FZUser> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43856, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZSchoolAddFragment.this.cancelWaitingDialog();
                            // Both school fields of the cached user are set to the entered name
                            // and the user is saved before the event is posted, so listeners read
                            // the new school.
                            FZUser user = FZLoginManager.getInstance().getUser();
                            user.school_str = name;
                            user.school = name;
                            FZLoginManager.getInstance().saveCurrentUser();
                            EventBus.getDefault().post(new FZEventUpdateSchool());
                            // 290 tells the caller that a school was submitted
                            FZSchoolAddFragment.this.mActivity.setResult(290);
                            ToastUtils.show("提交成功，等待小趣君审核");
                            FZSchoolAddFragment.this.finish();
                        }

                        @Override
                        public void showToast(String message) {
                            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43857, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZSchoolAddFragment.this.cancelWaitingDialog();
                            // Closes the dialog first, then falls back to the base subscriber's
                            // error handling.
                            super.showToast(message);
                        }
                    }));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Opens the city picker with request code 289. The result is handled in onActivityResult.
        startActivityForResult(ChangeRankCityActivity.createIntent(this.mActivity), 289);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 43840, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_school_add, viewGroup, false);
        // Binding must come before the permission request, because initLocation writes to
        // textAddress and editName.
        this.unbinder = ButterKnife.bind(this, inflate);
        // location lookup starts whether or not the permission is granted
        FZPermissionUtils.getInstance().requestPermission(this.mActivity.getApplicationContext(), new FZPermissionItem("android.permission.ACCESS_COARSE_LOCATION"), new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43852, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZSchoolAddFragment.this.initLocation();
            }

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43853, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZSchoolAddFragment.this.initLocation();
            }
        });
        // This runs before the watcher is attached, so the watcher never sees the preset text.
        this.editName.setText(this.schoolName);
        this.editName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 43855, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String text = editable.toString();
                // Text that is already within 20 bytes comes back equal and returns at once. That
                // early return also ends the second call that setText(truncated) triggers below.
                String truncated = AppUtils.truncateToByteLength(text, 20);
                if (truncated.equals(text)) {
                    return;
                }
                FZSchoolAddFragment.this.showToast(R.string.class_club_edit_text_too_long);
                FZSchoolAddFragment.this.editName.setText(truncated);
                // Puts the cursor after the shortened text, because setText would otherwise move
                // it.
                FZSchoolAddFragment.this.editName.setSelection(truncated.length());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 43854, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the save button enabled only while the name field is not empty.
                if (TextUtils.isEmpty(FZSchoolAddFragment.this.editName.getText())) {
                    FZSchoolAddFragment.this.textSave.setEnabled(false);
                } else {
                    FZSchoolAddFragment.this.textSave.setEnabled(true);
                }
            }
        });
        return inflate;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        try {
            // Cancels a pending save so that its callbacks do not run on a destroyed fragment. Any
            // exception is ignored.
            this.subscriptions.unsubscribe();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound views. A second unbind throws IllegalStateException.
        this.unbinder.unbind();
    }

    @Override
    public void onLocation(String str, FZLocationInfo info) {
        if (PatchProxy.proxy(new Object[]{str, info}, this, changeQuickRedirect, false, 43844, new Class[]{String.class, FZLocationInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // only fill in the address and cityCode when the user has not picked a city
        if (TextUtils.isEmpty(this.address)) {
            // This is computed even when the city is empty and is then replaced by the fallback
            // code below.
            this.cityCode = LocationUtil.getCityCode(LocationUtil.trimCitySuffix(this.mActivity, info.getCity()));
            if (TextUtils.isEmpty(info.getCity())) {
                // no city located: default to Beijing
                TextView textView = this.textAddress;
                // textAddress is null once onDestroyView has unbound the views, and a location fix
                // can still arrive after that.
                if (textView != null) {
                    textView.setText("北京");
                }
                this.cityCode = "11";
                return;
            }
            TextView cityView = this.textAddress;
            if (cityView != null) {
                // Only the label is set here. address stays empty, so later fixes can still update
                // it.
                cityView.setText(info.getProvince() + "  " + info.getCity());
            }
        }
    }
}
