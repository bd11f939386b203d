/*
 * Callbacks through which RechargePresenter pushes adverts, prices and payment results to the
 * recharge screen.
 */
package com.prilavex.peiyin.me.wallet;

import java.util.List;

public interface IRechargeView {
	void showAdverts(List<RechargeAdvert> adverts);

	void showPrices(List<RechargePrice> prices);

	void showResult(int code, String msg);
}
