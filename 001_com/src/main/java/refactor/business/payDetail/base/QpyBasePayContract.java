/*
 * Extends the shared pay contract's presenter with an id getter; the view adds nothing of its own.
 */
package refactor.business.payDetail.base;

import com.fz.module.common.pay.base.BasePayContract;

public interface QpyBasePayContract {

    interface Presenter extends BasePayContract.Presenter {

        String getId();
    }

    interface View extends BasePayContract.View {
    }
}
