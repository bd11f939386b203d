package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.payDetail.common.CommonPayActivity;
import refactor.business.payDetail.common.CommonPayFragment;
import refactor.business.webview.intercept.CommonPayIntercept;

/**
 * J18: the link englishtalk://common_pay opens the cashier for the product; offline its order details cannot be
 * fetched, so it shows the error view, keeps the pay button hidden and does not report the purchase as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void cashierOfflineShowsErrorAndIsNotPaid() {
        AppSteps.start();
        Map<String, String> params = new HashMap<>();
        params.put("id", "77");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        new CommonPayIntercept().intercept(main, "englishtalk://common_pay?id=77", params);
        FragmentActivity cashier = AppSteps.opened(CommonPayActivity.class, CommonPayFragment.class);
        assertEquals(View.GONE, cashier.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.img).getVisibility());
        assertFalse(cashier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cashier).getResultCode());
    }
}
