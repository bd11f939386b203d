/*
 * Declares two empty nested interfaces, with View2 typed on the Presenter that extends DataView.
 */
package com.sylanix.library.mvp.libraryentrance.contract;

import com.sylanix.lib_common.base.DataView;

public interface LibraryMainContract {

    interface View2 extends com.sylanix.lib_common.base.Presenter<Presenter> {

    }

    interface Presenter extends DataView {

    }

}
