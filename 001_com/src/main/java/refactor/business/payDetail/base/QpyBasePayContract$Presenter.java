package refactor.business.payDetail.base;

import com.fz.module.common.pay.base.BasePayContract$Presenter;

/**
 * Presenter for buy screens, adding the id reported as purchase_id in every tracking event.
 */
public interface QpyBasePayContract$Presenter extends BasePayContract$Presenter {

    String getId();
}
