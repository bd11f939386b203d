/*
 * Declares the book-preview pair: the view interface extends Presenter bound to the presenter
 * interface, which extends DataView.
 */
package com.sylanix.library.mvp.bookpreview.contract;

import com.sylanix.lib_common.base.DataView;
import com.sylanix.lib_common.base.Presenter;

public interface BookPreviewContract {

    interface BookPreviewView extends Presenter<BookPreviewPresenter> {

    }

    interface BookPreviewPresenter extends DataView {

    }
}
