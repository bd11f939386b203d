/*
 * Pairs the view-side interface Presenter, which is a DataView, with View2, the presenter type
 * that is bound to that view.
 */
package com.sylanix.library.mvp.bookactive.contract;

import com.sylanix.lib_common.base.DataView;

public interface BookActiveContract {
    interface Presenter extends DataView {
    }

    interface View2 extends com.sylanix.lib_common.base.Presenter<Presenter> {

    }
}
