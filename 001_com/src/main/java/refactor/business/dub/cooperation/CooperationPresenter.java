/*
 * Drives the DubbingArt detail view, starting either from an art handed in through setDubbingArt
 * or from one loaded by id, then showing it or a restriction message. The id in mId, the art in
 * mDubbingArt and the reward list in mRewardInfoList are shared by subscribe, praise and
 * refreshRewards. Call setDubbingArt and setRewardList before subscribe, since subscribe loads
 * from the network only when no art was set. Every request is added to subscriptions.
 */
package refactor.business.dub.cooperation;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.RewardInfo;
import com.prilavex.peiyin.net.entity.Support;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.model.FZShowDubModel;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func3;

public class CooperationPresenter extends FZBasePresenter implements CooperationContract.Presenter {

    private CooperationContract.View mView;
    private FZShowDubModel mModel;
    private String mId;
    private String mFromType;
    private DubbingArt mDubbingArt;
    /**
     * Never reassigned, so holders of the list from getRewardUserList see it as it is appended to
     * or refilled.
     */
    private List<RewardInfo> mRewardInfoList = new ArrayList<>();

    /**
     * Registers itself with the view at once; the id may be replaced later by setDubbingArt.
     */
    CooperationPresenter(CooperationContract.View view, FZShowDubModel model, String id, String fromType) {
        mView = view;
        mModel = model;
        mView.setPresenter(this);
        mId = id;
        mFromType = fromType;
    }

    /**
     * A non-null art replaces mId with its numeric id, so later requests use that id; a null art
     * leaves mId as it was and makes subscribe load from the network.
     */
    public CooperationPresenter setDubbingArt(DubbingArt dubbingArt) {
        mDubbingArt = dubbingArt;
        if (null != mDubbingArt) {
            mId = String.valueOf(mDubbingArt.id);
        }
        return this;
    }

    /**
     * Appends rather than replaces; a null list is ignored.
     */
    public CooperationPresenter setRewardList(List<RewardInfo> rewardInfoList) {
        if (null != rewardInfoList) {
            mRewardInfoList.addAll(rewardInfoList);
        }
        return this;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        if (null != mDubbingArt) {
            showDubbingArt();
        } else {
            // Three requests for the same id (support state, show detail, and the first 20 reward
            // users from offset 0) go to Observable.a and are merged by the Func3 into one
            // DubbingArt response.
            subscriptions.a(FZNetBaseSubscription.subscribe(Observable.a(mModel.getSupport(mId), mModel.getShowDetail(mId), mModel.getRewardList(mId, 0, 20), new Func3<FZResponse<Support>, FZResponse<DubbingArt>, FZResponse<List<RewardInfo>>, FZResponse<DubbingArt>>() {
                @Override
                public FZResponse<DubbingArt> call(FZResponse<Support> supportFZResponse, FZResponse<DubbingArt> dubbingArtFZResponse, FZResponse<List<RewardInfo>> listFZResponse) {
                    // The support flag is copied onto the art only when the detail status is 1 and
                    // support data exists.
                    if (dubbingArtFZResponse.status == 1 && null != supportFZResponse.data) {
                        dubbingArtFZResponse.data.is_support = supportFZResponse.data.is_support;
                    }
                    if (null != listFZResponse.data) {
                        // Reward users are appended to the shared list inside the merge, before
                        // the subscriber sees the result.
                        mRewardInfoList.addAll(listFZResponse.data);
                    }
                    return dubbingArtFZResponse;
                }
            }), new FZNetBaseSubscriber<FZResponse<DubbingArt>>() {
                @Override
                public void showMiniToastDialog(FZResponse<DubbingArt> data) {
                    super.onSuccess(data);
                    mDubbingArt = data.data;
                    showDubbingArt();
                }

                @Override
                public void showToast(String s) {
                    super.onFail(s);
                    mView.showMessage(s);
                }
            }));
        }
    }

    /**
     * Requires mDubbingArt to be set. Display is blocked only when the art is not permitted to
     * show and the logged-in user is not its author, so the author still sees it. On display it
     * reports rec_click or detail depending on isRecommend for the art's rec type and object id.
     */
    private void showDubbingArt() {
        if (!mDubbingArt.isPermitShow() && mDubbingArt.uid != FZLoginManager.getInstance().getUser().uid) {
            mView.showMessage("由于设备限制，该视频暂时无法播放哦～");
        } else {
            mView.showDubbingArt(mDubbingArt);
            FZLoveReportManager.getInstance().report(mDubbingArt, FZLoveReportManager.getInstance().isRecommend(mDubbingArt.getRecType(), mDubbingArt.getObjId()) ?
                    "rec_click" : "detail");
        }
    }

    @Override
    public DubbingArt getDubbingArt() {
        return mDubbingArt;
    }

    @Override
    public String getShowId() {
        return mId;
    }

    @Override
    public void praise() {
        // The flag sent is the target state: 0 to remove an existing praise, 1 to add one. mId
        // must parse as an int.
        subscriptions.a(FZNetBaseSubscription.subscribe(mModel.praise(Integer.parseInt(mId), mDubbingArt.uid,
                mDubbingArt.isPraised() ? 0 : 1), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse dubbingArtFZResponse) {
                // The local count and flag flip only in this callback; for example 10 supports and
                // not praised becomes 11 and praised. The other callback leaves them unchanged.
                if (mDubbingArt.isPraised()) {
                    -- mDubbingArt.supports;
                    mDubbingArt.setIsPraised(false);
                } else {
                    ++ mDubbingArt.supports;
                    mDubbingArt.setIsPraised(true);
                }
                mView.refreshPraiseState();

                // The like report and the sensors event fire only when is_support is 1.
                if (mDubbingArt != null && mDubbingArt.is_support == 1) {
                    FZLoveReportManager.getInstance().report(mDubbingArt, "like");
                    FZSensorsTrack.track("comment", "is_album", mDubbingArt.isalbum > 0 ? true : false,
                            "album_title", mDubbingArt.album_title + "",
                            "video_title", mDubbingArt.course_title + "",
                            "show_id", mDubbingArt.id,
                            "author_id", mDubbingArt.uid + "",
                            "video_id", mDubbingArt.course_id,
                            "video_difficulty", mDubbingArt.dif_level,
                            "video_classify", mDubbingArt.category + "",
                            "event_attribute", mDubbingArt.nature + "");
                }
            }

            @Override
            public void showToast(String s) {}
        }));
    }

    @Override
    public List<RewardInfo> getRewardUserList() {
        return mRewardInfoList;
    }

    @Override
    public void refreshRewards() {
        subscriptions.a(FZNetBaseSubscription.subscribe(mModel.getRewardList(mId, 0, 20), new FZNetBaseSubscriber<FZResponse<List<RewardInfo>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<RewardInfo>> data) {
                mView.hideProgress();
                if (null != data.data) {
                    // On non-null data the list is refilled in place and the art's rewards count
                    // rises by one per call, for example 4 becomes 5.
                    mRewardInfoList.clear();
                    mRewardInfoList.addAll(data.data);
                    mDubbingArt.rewards += 1;
                    mView.notifyRewardsChanged();
                }
            }

            @Override
            public void showToast(String s) {
                // Only hides the progress; the list and count stay as they were.
                mView.hideProgress();
            }
        }));
    }
}
