/*
 * Runs the comment list for one DubbingArt on top of FZBaseCommentPresenter. The constructor
 * stores the art, host view, head listener and reward list and sets params.objectId from the art's
 * id; subscribe shows the art, copies its author uid and comment count into params, then calls
 * refresh. The getters hand the stored objects back, and showHomeBottomView forwards to the host
 * CooperationContract.View.
 */
package refactor.business.dub.cooperation.comment;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.RewardInfo;

import java.util.List;

import refactor.business.dub.cooperation.CooperationContract;
import refactor.business.dub.cooperation.CooperationHeadVH;
import refactor.business.dub.model.FZShowDubModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.presenter.FZBaseCommentPresenter;

public class CooperationCommentPresenter extends FZBaseCommentPresenter<CooperationCommentContract.View, FZShowDubModel, FZCommentBase<FZCommentBase>>
        implements CooperationCommentContract.Presenter{

    private CooperationContract.View mHomeView;
    private DubbingArt mDubbingArt;
    private CooperationHeadVH.CooperationHeadListener mCooperationHeadListener;
    private List<RewardInfo> mRewardInfoList;
    /**
     * @param view   comment view
     * @param model  {@link FZShowDubModel}
     * @param showId id
     * @param type   comment type
     */
    public CooperationCommentPresenter(CooperationCommentContract.View view, CooperationContract.View homeView,
                                       FZShowDubModel model, String showId, int type, DubbingArt dubbingArt,
                                       CooperationHeadVH.CooperationHeadListener listener, List<RewardInfo> rewardInfoList){
        // dubbingArt must not be null, because its id is read right after the super call.
        super(view, model, showId, type);
        mHomeView = homeView;
        mDubbingArt = dubbingArt;
        params.objectId = String.valueOf(mDubbingArt.id);
        mCooperationHeadListener = listener;
        // Keeps the caller's list reference, so later changes the caller makes to that list are
        // seen here too.
        mRewardInfoList = rewardInfoList;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showDubbingArt(mDubbingArt);
        // These params are filled before refresh() so the load it starts already carries the
        // author uid and comment total.
        params.commentUid = String.valueOf(mDubbingArt.uid);
        params.totalComments = mDubbingArt.comments;
        params.objectUid = mDubbingArt.uid;
        refresh();
    }

    /**
     * Page name sent with the comment click events.
     */
    @Override
    public String getPageName() {
        return "cooperation";
    }

    @Override
    public CooperationHeadVH.CooperationHeadListener getCooperationHeadListener() {
        return mCooperationHeadListener;
    }

    @Override
    public DubbingArt getDubbingArt() {
        return mDubbingArt;
    }

    @Override
    public List<RewardInfo> getRewardInfoList() {
        return mRewardInfoList;
    }

    @Override
    public void showHomeBottomView(boolean show) {
        mHomeView.setBottomViewVisible(show);
    }

}
