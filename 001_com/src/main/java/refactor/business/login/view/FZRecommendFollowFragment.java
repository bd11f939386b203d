/*
 * Shows the recommended users as a list whose rows each get the presenter through
 * FZRecommendFollowVH. selectedCount is static, so every instance and the row holders share one
 * count. It is reset to the full list size whenever the list is shown, because every row starts
 * ticked, and then set by showFollowCount. The presenter's follow outcome ends in hideProgress,
 * and a success also hands control back to the host activity.
 */
package refactor.business.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.login.activity.FZRecommendFollowActivity;
import refactor.business.login.contract.FZRecommendFollowContract;
import refactor.business.login.view.viewholder.FZRecommendFollowVH;
import refactor.common.base.FZBaseRecyclerFragment;

/**
 * 推荐关注列表: the list of FZRecommendFollowActivity; the presenter is set by the activity.
 */
public class FZRecommendFollowFragment extends FZBaseRecyclerFragment<FZRecommendFollowContract.Presenter> implements FZRecommendFollowContract.View {

    /**
     * Friends ticked now; every row starts ticked, and FZRecommendFollowVH keeps it in step.
     */
    public static int selectedCount;

    private CommonRecyclerAdapter<FZFriendInfo> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is built over the list object getFriendList returns, so the rows show
        // whatever that list holds when the adapter is notified.
        mAdapter = new CommonRecyclerAdapter<FZFriendInfo>(mPresenter.getFriendList()) {
            @Override
            public BaseViewHolder<FZFriendInfo> createItemViewHolder(int viewType) {
                return new FZRecommendFollowVH(mPresenter);
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(mAdapter);
        // Pull-to-refresh is off; the list is loaded once through start.
        mRefreshView.setRefreshEnable(false);
        // Called only after the adapter is attached, so results the presenter reports can be drawn
        // at once.
        mPresenter.start();
        return view;
    }

    @Override
    public CommonRecyclerAdapter<FZFriendInfo> getAdapter() {
        return mAdapter;
    }

    @Override
    public void showList(boolean isHasMore) {
        // Example: a list of 8 friends sets the count to 8 before the rows are drawn.
        selectedCount = mPresenter.getFriendList().size();
        super.showList(isHasMore);
    }

    @Override
    public void showFollowCount(int count) {
        selectedCount = count;
    }

    @Override
    public void onFollowResult(boolean followed) {
        hideProgress();
        // Like the skip button: the startup flow goes on by submitting the choices, the home entry closes.
        FZRecommendFollowActivity activity = (FZRecommendFollowActivity) mActivity;
        if (activity.fromAttribute) {
            activity.submitChoices();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFollowFailed() {
        hideProgress();
    }
}
