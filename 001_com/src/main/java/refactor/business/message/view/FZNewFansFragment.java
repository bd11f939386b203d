/*
 * Shows new-fan reminders from the presenter's fans list and lets the user open a fan's home page
 * or follow and unfollow that fan. onCreateView builds an unfollow confirm dialog, sends load-more
 * to the presenter, sets the empty pane and binds a CommonAdapter whose view holders all share one
 * follow listener. A follow tap on a row with is_following 1 stores the row in pendingInfo and
 * shows the dialog, whose confirm button unfollows by tyid; any other value follows at once. The
 * presenter changes the list and calls onDataChanged or setLoadMoreEnabled, and both redraw the
 * adapter, so onCreateView must run before them.
 */
package refactor.business.message.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.message.contract.FZFansContract;
import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.business.message.view.viewholder.FZNewFansVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

/**
 * Description 新增粉丝页面
 */

public class FZNewFansFragment extends FZBaseListFragment<FZFansContract.Presenter> implements FZFansContract.View {

    /**
     * Holds the presenter's own fans list, so presenter edits appear after notifyDataSetChanged;
     * it is null until onCreateView assigns it.
     */
    private CommonAdapter<FZMessageRemindInfo> fansAdapter;

    /**
     * The row last tapped while is_following was 1; the confirm button reads it when unfollow is
     * called.
     */
    private FZMessageRemindInfo pendingInfo;

    /**
     * Built once per created view and reused for every unfollow; the confirm button reads
     * pendingInfo when clicked, not when the dialog is shown.
     */
    private AlertDialog unfollowDialog;

    @Override public void onDataChanged() {
        fansAdapter.notifyDataSetChanged();
    }

    public void refreshData() {
        // Delegates to the presenter's followAll.
        mPresenter.followAll();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            view.setBackgroundResource(R.color.White);
        }

        unfollowDialog = new AlertDialog.Builder(mActivity).setMessage(R.string.are_you_sure_unfollow)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    // pendingInfo stays null until a followed row is tapped; tyid
                                    // joined with "" becomes a String, so 42 is sent as "42".
                                    if (pendingInfo != null) {
                                        mPresenter.unfollow(pendingInfo.tyid + "");
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create();

        // Pull-to-refresh is off; more rows come only from load-more.
        refreshListView.setRefreshEnable(false);
        // onRefresh is left empty because refresh is disabled just above.
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        ListView listView = refreshListView.getListView();
        refreshListView.showLoading();

        // Text and image shown when the list has no rows.
        refreshListView.getEmptyView().setEmptyDescription(mActivity.getString(R.string.no_new_fans_remind));
        refreshListView.getEmptyView().setEmptyImage(R.drawable.bg_message_empty);

        // A single listener instance, passed to every view holder the adapter creates.
        FZNewFansVH.FollowListener followListener = new FZNewFansVH.FollowListener() {
            @Override public void onAvatarClick(FZMessageRemindInfo info) {
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, info.tyid + ""));
            }

            @Override public void onFollowClick(FZMessageRemindInfo info) {
                // A value of 1 means already followed, so the row is remembered and the unfollow
                // confirm shows.
                if (info.is_following == 1) {
                    pendingInfo = info;
                    unfollowDialog.show();
                }
                else {
                    // The analytics event is sent only on the follow path, not when unfollowing.
                    umengEvent("tab_info_new_fans_follow");

                    mPresenter.follow(info.tyid + "");
                }
            }
        };

        // The adapter is assigned inside the setAdapter call, so fansAdapter and the list view
        // share the same instance.
        listView.setAdapter(fansAdapter = new CommonAdapter<FZMessageRemindInfo>(mPresenter.getFans()) {
            @Override public BaseViewHolder<FZMessageRemindInfo> createViewHolder(int viewType) {
                return new FZNewFansVH(followListener);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading pane shows when the view first appears.
        refreshListView.showLoading();
    }

    @Override
    public void showLoading() {
        // The presenter calls this when the fans could not be fetched and none are shown.
        showError();
    }

    @Override
    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        super.setLoadMoreEnabled(isLoadMoreEnabled);
        // Rows are redrawn after the base class changes the load-more state.
        onDataChanged();
    }
}
