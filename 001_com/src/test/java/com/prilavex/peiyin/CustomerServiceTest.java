package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import refactor.thirdParty.qiyukf.QiyuServiceActivity;

/**
 * J31: the app's link englishtalk://faqrobot, opened in its web page, opens the customer service screen; the service
 * SDK's stand-in takes the signed-in user and the screen shows the service's chat page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void linkOpensTheCustomerServiceChat() {
        AppSteps.start("CustomerServiceTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://faqrobot");
        FragmentActivity service = AppSteps.opened(QiyuServiceActivity.class, ServiceMessageFragment.class);
        assertFalse(service.isFinishing());
        ArrayList<View> title = new ArrayList<>();
        service.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().findViewsWithText(title, "客服帮助", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }
}
