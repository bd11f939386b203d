/*
 * Loads the wallet screen as one paged list for FZMyWalletContract.View, using start and rows from
 * FZListDataPresenter. On a refresh, the account info and the first bill page are combined, with
 * the account bean as the list's first row. Later pages fetch bills only. Every result goes to the
 * base class's success, and the showToast path makes the view call showError.
 */
package refactor.business.me.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZMyWalletContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;

public class FZMyWalletPresenter extends FZListDataPresenter<FZMyWalletContract.View, FZMeModel, Object> implements FZMyWalletContract.Presenter {

    public FZMyWalletPresenter(FZMyWalletContract.View view, FZMeModel fzMeModel) {
        super(view, fzMeModel);
    }

    @Override
    public void loadData() {
        // A raw Observable lets both branches feed the single subscriber typed
        // FZResponse<List<Object>>.
        Observable observable;
        if (isRefresh()) {
            // 刷新时将账户信息与账单列表合并为一个列表
            observable = Observable.zip(
                    model.getAccountInfo(),
                    model.getWalletBills(start, rows),
                    new Func2<FZResponse<FZAccountBean>, FZResponse<List<FZMyWalletBill>>, FZResponse<List<Object>>>() {
                        @Override
                        public FZResponse<List<Object>> call(
                                FZResponse<FZAccountBean> r1, FZResponse<List<FZMyWalletBill>> r2) {
                            FZResponse<List<Object>> response = new FZResponse<>();
                            // The combined response gets status 1 only when both inner statuses
                            // are 1; otherwise it has status 0 and null data.
                            if (r1.status == 1
                                    && r2.status == 1) {

                                List<Object> list = new ArrayList<>();
                                // For example, an account bean plus three bills gives a four-row
                                // list with the account at index 0. With no account data, only the
                                // bills remain.
                                if (r1.data != null) {
                                    list.add(r1.data);
                                }
                                if (FZUtils.isNotEmpty(r2.data)) {
                                    list.addAll(r2.data);
                                }
                                response.status = 1;
                                response.data = list;
                            } else {
                                response.status = 0;
                            }

                            return response;
                        }
                    }
            );
        } else {
            // Non-refresh loads add bill rows only, so the account row appears just once, at the
            // top.
            observable =  model.getWalletBills(start, rows);
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<Object>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<Object>> listFZResponse) {
                super.showMiniToastDialog(listFZResponse);
                // The data is handed to the base list handling, which receives a list containing
                // the account bean on a refresh.
                success(listFZResponse.data);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // The base showToast runs first, then the view shows its error state.
                view.showError();
            }
        }));
    }
}
