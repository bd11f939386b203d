package refactor.business.me.cdkey;

import refactor.business.me.model.bean.FZRedeem;
import refactor.business.me.model.bean.FZRedeemActivite;
import refactor.common.base.FZListDataContract;

/**
 * 兑换码激活: redeem a code, and the list of codes redeemed before.
 */
public interface FZCdKeyActivateContract {

    interface View extends FZListDataContract.View<Presenter> {

        /**
         * success is false for a failed redeem; data is null then and msg is the server's message.
         */
        void showActivateResult(boolean success, String msg, FZRedeemActivite data, String url);

        void setRefreshing(boolean refreshing);
    }

    interface Presenter extends FZListDataContract.Presenter<FZRedeem> {

        void activate(String code);
    }
}
