/*
 * Callbacks the payment presenter uses to update the page: balance, empty message, label, VIP
 * change and mock exam details.
 */
package refactor.business.pay;

import refactor.common.base.FZIBaseView;

public interface FZIPayView extends FZIBaseView<FZIPayPresenter> {
    void showBalance(float balance);

    void showEmptyMessage(String message);

    void setLabelType(int type);

    void onVipUpdated();

    void showMockExamDetail(FZMockExamPayDetail mockExamPayDetail);
}
