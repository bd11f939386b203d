/*
 * Builds on the shared list contract: the view can also show and hide progress, and the presenter,
 * which lists AddTextbook items, can add one.
 */
package com.fz.module.syncpractice.addTextbook;

import com.fz.lib.base.mvp.ListDataContract;

public interface AddTextbookContract {

    interface View extends ListDataContract.View<AddTextbookContract.Presenter> {
    	void showProgress();
	
    	void hideProgress();
    }

    interface Presenter extends ListDataContract.Presenter<AddTextbookVH.AddTextbook> {
    	void addTextbook(AddTextbookVH.AddTextbook item);
    }
}
