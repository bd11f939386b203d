package com.fz.module.syncpractice.addTextbook;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * Shows and hides the blocking wait dialog used while adding.
 */
public interface AddTextbookContract$View extends ListDataContract$View<AddTextbookContract$Presenter> {
	void showProgress();
	
	void hideProgress();
}
