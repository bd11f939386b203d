/*
 * Holds the wallet amount text and the recharge button. The binding class fills both fields and
 * sends debounced recharge clicks to onViewClicked.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 我的钱包部分
 */

public class FZMyWalletVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;

    @OnClick(R.id.btn_recharge)
    public void onViewClicked(View view) {
        throw null;
    }
}
