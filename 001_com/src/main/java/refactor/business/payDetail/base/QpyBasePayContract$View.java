package refactor.business.payDetail.base;

import com.fz.module.common.pay.base.BasePayContract$View;

/**
 * View contract for buy screens; adds nothing beyond the shared pay view.
 */
public interface QpyBasePayContract$View extends BasePayContract$View {
}
