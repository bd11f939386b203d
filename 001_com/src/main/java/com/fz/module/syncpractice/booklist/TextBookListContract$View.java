package com.fz.module.syncpractice.booklist;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.syncpractice.base.BaseListDataView;

/**
 * The view side of the text book list; the list-state callbacks come from BaseListDataView.
 */
public interface TextBookListContract$View extends IBaseView<TextBookListContract$Presenter>, BaseListDataView {
}
