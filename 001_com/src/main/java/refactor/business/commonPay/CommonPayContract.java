/*
 * Pairs the pay screen's view callbacks with its presenter. The view reports loading, empty,
 * detail and payment states, and pay takes a channel code plus, from the fragment, the amount to
 * charge.
 */
package refactor.business.commonPay;

import android.app.Activity;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface CommonPayContract {
    interface View extends FZIBaseView<Presenter> {
        void showEmpty();

        void showDetail(CommonPayDetail detail, float balance);

        void toLogin();

        void hideLoading();

        void showPaying();

        void onPaySuccess();

        Activity currentActivity();
    }

    interface Presenter extends FZIBasePresenter {

        void pay(int type, float balance);
    }
}
