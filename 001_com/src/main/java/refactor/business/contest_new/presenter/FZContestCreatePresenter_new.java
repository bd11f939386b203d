/*
 * Drives contest creation and editing. loadData fetches the edit info for mContestId and fills the
 * view. createContest submits the form, choosing create or update by whether a contest id was
 * given, and records the choice in mIsEdit for the response handler. The view is told of each
 * stage: submitting, then response or error.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import refactor.business.contest_new.contract.FZContestCreateContract_new;
import refactor.business.contest_new.javabean.FZContestCreateInfo;
import refactor.business.contest_new.javabean.FZContestEditInfo;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZContestCreatePresenter_new extends FZBasePresenter implements FZContestCreateContract_new.IPresenter {

    private FZContestCreateContract_new.IView mIView;
    private String mContestId;
    private FZContestModel_new mModel;
    /**
     * Set in createContest before the request starts and read in its response handler. A second
     * submission before the first one answers overwrites it.
     */
    private boolean mIsEdit;

    public FZContestCreatePresenter_new(FZContestCreateContract_new.IView contestCreateView, String contestId) {
        mIView = contestCreateView;
        mIView.setPresenter(this);
        mModel = new FZContestModel_new();
        mContestId = contestId;
    }

    @Override
    public void loadData() {
        // The view gets showCreateSuccess before the edit info request is made. On a response it
        // gets showCourseSelection and then the contest info; on an error it gets showCreateError.
        mIView.showCreateSuccess();

        Observable<FZResponse<FZContestEditInfo>> obs = mModel.getContestEditInfo(mContestId);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs,
                new FZNetBaseSubscriber<FZResponse<FZContestEditInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZContestEditInfo> response) {
                        super.showMiniToastDialog(response);
                        mIView.showCourseSelection();
                        mIView.showContestInfo(response.data);
                    }

                    @Override
                    public void showToast(@Nullable String errMsg) {
                        super.showToast(errMsg);
                        mIView.showCreateError();
                    }
                }));
    }

    @Override
    public void createContest(FZContestCreateInfo contestCreateInfo) {
        mIView.showSubmitting();

        Observable<FZResponse> obs;
        // TextUtils.isEmpty treats both null and "" as empty, so either of them creates a new
        // contest, and any other string edits that contest.
        if(TextUtils.isEmpty(mContestId)) {
            obs = mModel.createContest(contestCreateInfo);
            mIsEdit = false;
        } else {
            obs = mModel.updateContest(mContestId,  contestCreateInfo);
            mIsEdit = true;
        }

        // The tracking call records whether grouping is on and whether a non-empty prize was
        // given. Any exception it throws is swallowed, so the submission below still runs.
        try {
            FZSensorsTrack.track("match_byself", "is_grouping", Boolean.valueOf(contestCreateInfo.is_group),
                    "is_prize", Boolean.valueOf(!TextUtils.isEmpty(contestCreateInfo.prize)));
        } catch (Exception e){
        }


        subscriptions.add(FZNetBaseSubscription.subscribe(obs, new FZNetBaseSubscriber() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                mIView.hideSubmitting();
                // On a response the submitting state is hidden first. Then an edit hides loading,
                // while a new contest shows loading.
                if(mIsEdit) {
                    mIView.hideLoading();
                }else {
                    mIView.showLoading();
                }
            }

            @Override
            public void showToast(String errMsg) {
                super.showToast(errMsg);
                mIView.hideSubmitting();
            }
        }));
    }

    @Override
    public String getContestId() {
        return mContestId;
    }
}
