/*
 * Empty delegate that loadCourseDetail installs as jkDelegate when a course's is_jk is "1". Its
 * constructor ignores the presenter it receives.
 */
package com.fz.module.dub.originalVideo.base;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseOriginalVideoPresenter$19 implements BaseOriginalVideoContract.JKDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    BaseOriginalVideoPresenter$19(BaseOriginalVideoPresenter presenter) {
    }
}
