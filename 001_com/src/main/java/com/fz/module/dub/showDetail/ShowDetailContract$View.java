package com.fz.module.dub.showDetail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.dub.showDetail.bean.ShowDetail;

/**
 * Receives the loaded show detail from the presenter.
 */
public interface ShowDetailContract$View extends IBaseView<ShowDetailContract$Presenter> {
	void showDetail(ShowDetail showDetail);
}
