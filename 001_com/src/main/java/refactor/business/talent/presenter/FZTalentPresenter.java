/*
 * Drives the talent application screen. It loads the user's earlier application, checks whether
 * the profile is complete and validates the form. It also requests a verification code, uploads up
 * to three photos to Qiniu storage, and submits the application with the keys of the uploaded
 * photos. Photos live in two parallel lists of three slots: one holds the storage keys that are
 * submitted, the other the display URLs that the view reads through getPictureUrls. uploadPicture
 * fills a slot and removePicture clears it. submitTalentApply joins whatever keys are present. A
 * successful submission finishes the hosting activity.
 */
package refactor.business.talent.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.ArrayList;

import refactor.business.login.model.FZUser;
import refactor.business.talent.contract.FZTalentContract;
import refactor.business.talent.model.FZTalentModel;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTalentPresenter extends FZBasePresenter implements FZTalentContract.Presenter {

    private FZTalentContract.View view;
    private FZTalentModel model;

    private Activity activity;
    /**
     * Both lists start with three null entries so that set(index) can fill any slot. An index
     * outside 0 to 2 throws IndexOutOfBoundsException.
     */
    private ArrayList<String> pictureKeys;
    private ArrayList<String> pictureUrls;


    public FZTalentPresenter(FZBaseFragment fragment, FZTalentContract.View view, FZTalentModel model) {
        // The activity is captured once and later used for uploads, message strings and finishing
        // the screen.
        this.activity = fragment.getActivity();
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        // The presenter registers itself with the view here, so the view can call back into it.
        this.view.setPresenter(this);
        pictureKeys = new ArrayList<>();
        pictureKeys.add(null);
        pictureKeys.add(null);
        pictureKeys.add(null);
        pictureUrls = new ArrayList<>();
        pictureUrls.add(null);
        pictureUrls.add(null);
        pictureUrls.add(null);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loadApplyReview() {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getApplyReview(), new FZNetBaseSubscriber<FZResponse<FZTalentApplyReview>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTalentApplyReview> response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                FZTalentApplyReview review = response.data;
                // When data is null the progress is hidden, but the view is not updated.
                if (review == null) {
                    return;
                }
                view.showApplyReview(review);
            }
        }));
    }

    @Override
    public void removePicture(int index) {
        // The slot is set to null instead of removed, so the other photos keep their indexes and
        // the lists keep three entries.
        pictureKeys.set(index, null);
        pictureUrls.set(index, null);
        view.refreshPictures();
    }

    @Override
    public void checkProfileComplete() {
        // The profile counts as complete only if avatar, nickname, birthday and signature are
        // non-empty and sex and station are non-zero. The first check that fails reports false and
        // returns.
        FZUser user = FZLoginManager.getInstance().getUser();
        if (TextUtils.isEmpty(user.avatar)) {
            view.setProfileComplete(false);
            return;
        }
        if (TextUtils.isEmpty(user.nickname)) {
            view.setProfileComplete(false);
            return;
        }
        if (user.sex == 0) {
            view.setProfileComplete(false);
            return;
        }
        if (TextUtils.isEmpty(user.birthday)) {
            view.setProfileComplete(false);
            return;
        }
        if (TextUtils.isEmpty(user.signature)) {
            view.setProfileComplete(false);
            return;
        }
        if (user.station == 0) {
            view.setProfileComplete(false);
            return;
        }
        view.setProfileComplete(true);
    }

    @Override
    public void sendAuthCode(String mobile) {
        view.showProgress();
        // The values 1, 0, 0 are sent as the isreset, type and c_type fields.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.requestAuthCode(mobile, 1, 0, 0), new FZNetBaseSubscriber<FZResponse<FZAuthCodeInfo>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZAuthCodeInfo> response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                FZAuthCodeInfo info = response.data;
                // The info is passed to the view even when data is null.
                view.showAuthCode(info);
            }
        }));
    }

    @Override
    public ArrayList<String> getPictureUrls() {
        // This returns the live list, not a copy, so the view sees slot changes after
        // refreshPictures.
        return pictureUrls;
    }

    @Override
    public boolean checkInput(boolean rulesChecked, String realName, String mobile, String code) {
        if (!rulesChecked) {
            view.showToast(R.string.msg_register_check_rules);
            return false;
        }
        if (TextUtils.isEmpty(realName)) {
            view.showToast(R.string.msg_real_name_is_empty);
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.msg_mobile_is_empty);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            view.showToast(R.string.msg_code_is_empty);
            return false;
        }

        return true;
    }

    @Override
    public void submitTalentApply(String realName, String mobile, String code) {
        view.showProgress();
        // Non-empty keys are joined with a trailing comma, and empty slots are skipped. Keys [a,
        // null, c] build "a,c,", and the last comma is cut to give "a,c". With no photos, keys
        // stays "".
        StringBuffer buffer = new StringBuffer();
        for (String key : pictureKeys) {
            if (!TextUtils.isEmpty(key)) {
                buffer.append(key);
                buffer.append(",");
            }
        }
        String keys = "";
        if (!TextUtils.isEmpty(buffer.toString())) {
            keys = buffer.substring(0, buffer.length() - 1).toString();
        }
        // Input is not validated here, so callers use checkInput first.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitApply(realName, mobile, code, keys), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                view.showToast(R.string.msg_apply_success);
                // The screen closes only after a successful submission. On failure it stays open
                // with the progress hidden.
                activity.finish();
            }
        }));

    }

    @Override
    public void uploadPicture(final int index, File file) {
        // The upload token is read from the current user on each upload.
        String token = FZLoginManager.getInstance().getUser().upload_pictoken;
        AppUtils.uploadFile(activity, file.getPath(), token, new CallBack() {
            @Override
            public void onProcess(long current, long total) {}

            @Override
            public void onSuccess(UploadCallRet ret) {
                // A null result leaves the slot unchanged and shows no message.
                if (ret != null) {
                    pictureKeys.set(index, ret.getKey());
                    // The display URL is the user's img_url with the key appended: a base of
                    // "base/" and key "k1" give "base/k1".
                    pictureUrls.set(index, FZLoginManager.getInstance().getUser().img_url + ret.getKey());
                    view.refreshPictures();
                }
            }

            @Override
            public void onFailure(CallRet ret) {
                // The status code is appended to the error message so the user sees which failure
                // occurred.
                view.showToast(activity.getString(R.string.msg_qiniu_error) + ret.getStatusCode());
            }
        });
    }

}
