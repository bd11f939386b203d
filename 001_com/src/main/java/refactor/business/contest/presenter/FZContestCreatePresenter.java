/*
 * Drives a form that either creates a contest or edits one. loadEditInfo fetches an existing
 * contest's settings to fill the form. submitContest sends the form as a new contest or as an
 * edit, depending on whether a contest id was given. It sets editing before the request, and the
 * success callback reads it to pick which completion the view receives.
 */
package refactor.business.contest.presenter;

import android.text.TextUtils;

import refactor.business.contest.contract.FZContestCreateContract;
import refactor.business.contest.data.javabean.FZContestCreateInfo;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZContestCreatePresenter extends FZBasePresenter implements FZContestCreateContract.IPresenter {
    private FZContestCreateContract.IView view;
    private FZContestModel model;
    /**
     * As contestId never changes after construction, every submit writes the same value here.
     */
    private boolean editing;
    private String contestId;

    public FZContestCreatePresenter(FZContestCreateContract.IView view, String contestId) {
        this.view = view;
        view.setPresenter(this);
        model = new FZContestModel();
        this.contestId = contestId;
    }

    @Override
    public void loadEditInfo() {
        // On success the view switches to its content before being filled; on failure it shows its
        // error state.
        view.showLoadingProgress();
        Observable<FZResponse<FZContestEditInfo>> o = model.getContestEditInfo(contestId);
        subscriptions.add(FZNetBaseSubscription.subscribe(o, new FZNetBaseSubscriber<FZResponse<FZContestEditInfo>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZContestEditInfo> response) {
                super.showMiniToastDialog(response);
                view.showContent();
                view.fillEditInfo(response.data);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }
        }));
    }

    @Override
    public String getContestId() {
        return contestId;
    }

    @Override
    public void submitContest(FZContestCreateInfo info) {
        view.showProgress();
        Observable<FZResponse> o;
        // TextUtils.isEmpty treats null and an empty id alike, so both create a contest; any other
        // id, such as "42", edits that contest and later gets onCreateDone instead of
        // onCreateSucceed.
        if (TextUtils.isEmpty(contestId)) {
            editing = false;
            o = model.createContest(info);
        } else {
            editing = true;
            o = model.editContest(contestId, info);
        }
        // Tracking sits in its own try block, so any exception it throws is swallowed and the
        // request still goes out.
        try {
            FZSensorsTrack.trackEventWithPairs("match_byself",
                    "is_grouping", info.is_group,
                    "is_prize", !TextUtils.isEmpty(info.prize_json),
                    "is_citation", info.certificate_rank != 0);
        } catch (Exception e) {
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(o, new FZNetBaseSubscriber() {
            @Override
            public void showToast(String msg) {
                // On failure only the progress is hidden, and no completion callback runs.
                super.showToast(msg);
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                if (editing) {
                    view.onCreateDone();
                } else {
                    view.onCreateSucceed();
                }
            }
        }));
    }
}
