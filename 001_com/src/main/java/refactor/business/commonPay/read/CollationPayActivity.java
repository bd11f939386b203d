/*
 * Opens the 点读 payment screen and attaches a CollationPayPresenter built from the fragment and
 * getPayDetail().
 */
package refactor.business.commonPay.read;

import android.os.Bundle;

import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.BasePayContract;

/**
 * Desction:点读
 */

public class CollationPayActivity extends BasePayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CollationPayPresenter((BasePayContract.View) fragment, getPayDetail());
    }
}
