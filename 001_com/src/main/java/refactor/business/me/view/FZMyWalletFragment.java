/*
 * Shows the wallet screen as one list built from the presenter's data list, where account entries
 * and bill entries sit side by side as plain Objects. createAdapter picks a view type from each
 * item's class and builds the matching holder. The account holder's recharge callback opens the
 * recharge screen for a result. onActivityResult refreshes the list through the presenter when
 * that screen reports success.
 */
package refactor.business.me.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilavex.peiyin.me.wallet.RechargeActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.me.contract.FZMyWalletContract;
import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.business.me.view.viewholder.FZMyWalletBillVH;
import refactor.business.me.view.viewholder.FZMyWalletVH;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 我的钱包主页面
 */

public class FZMyWalletFragment extends FZListDataFragment<FZMyWalletContract.Presenter, Object> implements FZMyWalletContract.View {
    @Override
    protected CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter is built on the presenter's own data list, and the bill holder below
        // receives that same list.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                // Type 0 marks an FZAccountBean and 1 an FZMyWalletBill, and createHolder must use
                // the same numbers; any other item falls back to the base class's type.
                Object o = getItem(position);
                if (o instanceof FZAccountBean)
                    return 0;
                else if (o instanceof FZMyWalletBill)
                    return 1;
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createHolder(int viewType) {
                switch (viewType) {
                    case 0:
                        return new FZMyWalletVH(new FZMyWalletVH.RechargeListener() {
                            @Override
                            public void onRecharge() {
                                FZSensorsTrack.track("charge_click");
                                // Starts the recharge screen with request code 1; its outcome
                                // comes back through onActivityResult.
                                startActivityForResult(RechargeActivity.createIntent(mContext), 1);
                            }
                        });
                    case 1:
                        return new FZMyWalletBillVH<>(mPresenter.getDataList());
                    default:
                        // Any view type other than 0 or 1 gets an error holder instead of a wallet
                        // row.
                        return new FZErrorViewHolder<>();
                }
            }
        };
    }

    @Override
    protected FZBaseViewHolder<Object> createBaseViewHolder() {
        return null;
    }

    @Override
    protected void onItemClick(View view, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any successful result, whatever its request code,
        // triggers a refresh; the refresh indicator is shown before the presenter reloads.
        if (Activity.RESULT_OK == resultCode) {
            mRefreshLayout.setRefreshing(true);
            mPresenter.refresh();
        }
    }
}
