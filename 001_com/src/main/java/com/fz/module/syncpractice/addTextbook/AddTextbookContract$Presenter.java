package com.fz.module.syncpractice.addTextbook;

import com.fz.lib.base.mvp.ListDataContract$Presenter;

/**
 * Adds the action of putting a textbook into the user's albums.
 */
public interface AddTextbookContract$Presenter extends ListDataContract$Presenter<AddTextbookVH.AddTextbook> {
	void addTextbook(AddTextbookVH.AddTextbook item);
}
