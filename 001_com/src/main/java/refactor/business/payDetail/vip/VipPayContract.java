/*
 * Extends the buy-screen contract for VIP purchase: the presenter exposes order, pay-type and
 * membership-kind values the screen reads, and the view reports its layout height.
 */
package refactor.business.payDetail.vip;

import java.util.List;
import refactor.business.payDetail.base.QpyBasePayContract;

public interface VipPayContract {

    interface Presenter extends QpyBasePayContract.Presenter {

        String getOrderNo();

        String getPayId();

        List<String> getPayTypes();

        String getPayTitle();

        boolean isSvip();

        boolean isMoon();

        String getWebUrl();

        boolean isSvipUpgrade();
    }

    interface View extends QpyBasePayContract.View {

        int getLayoutHeight();
    }
}
