/*
 * Drives the talent dialog. Loading talent status fills the dialog, sharing opens a share sheet,
 * and the share location is reported once per user. The constructor starts a location request and
 * caches the logged-in user. onLocation keeps the latest location, and loadCheckInfo keeps the
 * latest talent status. showShareDialog does nothing until a status has loaded. It reports the
 * share only when a location has arrived and the per-user cache flag is still unset. reportShare
 * sets that flag on success, so later shares skip the report. unsubscribe also stops location
 * updates.
 */
package refactor.business.talent.presenter;

import android.app.Activity;

import com.welvonor.publicutils.CacheUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ShareUtils;

import refactor.business.login.model.FZUser;
import refactor.business.talent.contract.FZTalentDialogContract;
import refactor.business.talent.model.FZTalentModel;
import refactor.business.talent.model.bean.FZTalentCheckInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.service.location.FZOnLocationListener;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

public class FZTalentDialogPresenter extends FZBasePresenter implements FZTalentDialogContract.Presenter, FZOnLocationListener{

    private static final String TAG = "FZTalentDialogPresenter";
    private FZTalentDialogContract.View view;
    private FZTalentModel model;

    private ShareUtils shareUtils;
    private FZUser user;

    /**
     * This stays null until onLocation fires. reportShare reads it without a check, so callers
     * must test it first, as showShareDialog does.
     */
    private FZLocationInfo locationInfo;
    private FZBDLocation bdLocation;

    /**
     * loadCheckInfo sets this. While it is null, showShareDialog returns before building anything.
     */
    private FZTalentCheckInfo talentCheckInfo;

    public FZTalentDialogPresenter(FZTalentDialogContract.View view, FZTalentModel model) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        bdLocation = new FZBDLocation(this);
        // The location request starts as soon as the presenter exists, so a position may be ready
        // by the time the user shares.
        bdLocation.requestLocation(false);
        // The user is read once here, and showShareDialog later uses its nickname and uid.
        user = FZLoginManager.getInstance().getUser();
    }

    public void loadCheckInfo() {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCheckInfo(), new FZNetBaseSubscriber<FZResponse<FZTalentCheckInfo>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // On failure the base class shows the message first, then the progress indicator
                // is hidden.
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTalentCheckInfo> response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                // The field is assigned even when data is null. A response without data therefore
                // clears an older status, and sharing is disabled again.
                talentCheckInfo = response.data;
                if (talentCheckInfo == null) {
                    return;
                }
                view.showTalentCheckInfo(talentCheckInfo);
            }
        }));
    }

    @Override
    public void unsubscribe() {
        // The base class drops the network subscriptions, and the location service is stopped as
        // well so it no longer calls onLocation.
        super.unsubscribe();
        if (bdLocation != null) {
            bdLocation.stopLocation();
        }
    }

    public void showShareDialog(Activity activity) {
        if (talentCheckInfo == null) {
            return;
        }
        ShareEntity share = new ShareEntity();
        share.imageUrl = talentCheckInfo.talent_head_img;
        share.bitmap = AppUtils.drawableToBitmap(activity.getResources().getDrawable(R.drawable.icon_logo));
        share.title = activity.getString(R.string.title_talent_activity);
        share.summary = activity.getString(R.string.title_talent_share, user.nickname);
        share.targetUrl = talentCheckInfo.talent_share_url;

        // The share helper is created on the first call only and then reused on later calls.
        if (shareUtils == null) {
            shareUtils = new ShareUtils(activity, share, true);
            shareUtils.setIncludeAppName(true);
        }
        shareUtils.showShareDialog();

        // The flag is stored per user: uid 42 uses the key "key_is_talent_shared:42". If it is
        // set, the share is only logged. Otherwise the report goes out only once a location is
        // known.
        if (CacheUtils.getBoolean(IShowDubbingApplication.getInstance(), "file_common",
                "key_is_talent_shared:" + user.uid, false)) {
            FZLog.logInfo(TAG, user.uid + "：已上报分享");
        } else if (locationInfo != null) {
            FZLog.logInfo(TAG, "LocatinInfo:" + locationInfo.toString());
            reportShare();
        }

    }

    public void reportShare() {
        // The longitude and latitude doubles are turned into strings by appending "".
        subscriptions.add(FZNetBaseSubscription.subscribe(model.uploadLocation(locationInfo.getLongitude() + "", locationInfo.getLatitude() + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                // A failed report is only logged, with no toast, because super is not called. The
                // flag stays unset, so the next share tries again.
                FZLog.logInfo(TAG, "分享上报失败");
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                FZLog.logInfo(TAG, "分享上报成功");
                // Marking this user as reported makes every later showShareDialog skip the report.
                CacheUtils.putBoolean(IShowDubbingApplication.getInstance(), "file_common", "key_is_talent_shared:" + user.uid, true);
            }
        }));
    }

    @Override
    public void onLocation(String error, FZLocationInfo locationInfo) {
        // The latest location replaces the previous one, and the error argument is not read.
        this.locationInfo = locationInfo;
    }
}
