/*
 * View callbacks for showing a balance, withdrawal amounts, errors and bill list changes.
 */
package com.prilavex.peiyin.me.wallet;

public interface IWalletView {
	public void setBalance(String balance);

	public void setWithDrawMoney(String money);

	public void showError();

	public void updateBillList();

	public void toWithDrawFail(String money);

	public void notifyItemRemoved(int position);
}
