/*
 * Payment fragment that tells the shared base screen its purchase type is the main-course text.
 */
package refactor.business.commonPay.payMainCourse;

import refactor.business.commonPay.base.BasePayFragment;

public class PayMainCourseFragment extends BasePayFragment {

    @Override
    public String getPurchaseType() {
        return "主线课";
    }
}
