/*
 * Shows the user's blocked list as a vertical list with pull-to-refresh turned off, whose rows are
 * FZBlackNameListVH holders that report cancel clicks back to this fragment. A cancel click stores
 * the row position and opens a confirmation dialog, and the dialog button calls the presenter. The
 * presenter's success callback then removes that row from the presenter's data list and redraws. A
 * RESULT_OK from any started activity is passed up to the host activity, which then finishes.
 */
package refactor.business.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.settings.contract.FZBlackNameListContract;
import refactor.business.settings.view.viewholder.FZBlackNameListVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZBlackNameListFragment extends FZListDataFragment<FZBlackNameListContract.Presenter, BlackInfo>
        implements FZBlackNameListVH.cancelBtnClickListener, FZBlackNameListContract.View {
    /**
     * Row index from the latest cancel click; cancelBlackSuccess removes the presenter's list
     * entry at this index, so the index must still match the list when the success arrives.
     */
    private int position;

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showEmpty() {
        mRefreshView.getEmptyView().showEmpty();
    }

    public BaseViewHolder getViewHolder() {
        return createViewHolder();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        mRefreshView.setRefreshEnable(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only the result code is checked, and the OK result is forwarded
        // to the host before it closes.
        if (resultCode == Activity.RESULT_OK){
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void cancelBlackSuccess() {// 取消屏蔽成功
        // Removing from the presenter's own list and then notifying redraws every row, so the rows
        // after the removed one each move up one position.
        mPresenter.getDataList().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public void showCancelDialog(BlackInfo blackInfo){
        SimpleAlertDialog dialog = new SimpleAlertDialog(
                mActivity, new OnButtonClick() {
            @Override
            public void onPositiveClick() {

            }

            // Only this button sends the cancel request; the positive button's handler is empty.
            @Override
            public void onNegativeClick() {
                mPresenter.cancelBlack(blackInfo.black_uid);
            }


        }, mActivity.getResources().getString(R.string.black_shield_cancel));
        dialog.show();
    }

    public FZBaseViewHolder<BlackInfo> createViewHolder() {
        return new FZBlackNameListVH(this);
    }

    @Override
    public void onCancelClick(BlackInfo blackInfo, int position) {
        showCancelDialog(blackInfo);
        // The index is stored after the dialog opens but before any of its buttons can be pressed,
        // so the dialog callback sees it.
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
