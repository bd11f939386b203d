/*
 * Opens the 攻略 purchase screen and attaches a StrategyPayPresenter built from the fragment and
 * getPayDetail().
 */
package refactor.business.commonPay.strategy;

import android.os.Bundle;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.BasePayContract;

/**
 * Desction:攻略购买
 */

public class StrategyPayActivity extends BasePayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StrategyPayPresenter ((BasePayContract.View) fragment, getPayDetail());
    }
}
