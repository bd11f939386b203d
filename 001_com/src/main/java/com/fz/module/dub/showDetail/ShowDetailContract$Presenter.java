package com.fz.module.dub.showDetail;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

/**
 * Drives the show detail screen: loading, comment, praise and danmu.
 */
public interface ShowDetailContract$Presenter extends IBasePresenter {
	void loadShowDetail();
	void openComment(String showId);
	void praise();
	List<Object> getDanMuList();
}
