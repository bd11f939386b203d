/*
 * A JK delegate with no behaviour. The presenter installs it for courses whose is_jk is "1", and
 * its constructor keeps nothing from the presenter.
 */
package com.fz.module.dub.originalVideo.plan;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.meituan.robust.ChangeQuickRedirect;

public class PlanOriginalVideoJkDelegate implements BaseOriginalVideoContract.JKDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    PlanOriginalVideoJkDelegate(PlanOriginalVideoPresenter presenter) {
    }
}
