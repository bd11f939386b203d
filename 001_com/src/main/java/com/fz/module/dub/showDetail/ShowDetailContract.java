/*
 * Show detail screen contract: the main view and the introduce view are both typed on the same
 * Presenter.
 */
package com.fz.module.dub.showDetail;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.base.mvp.IBasePresenter;
import java.util.List;
import com.fz.module.dub.showDetail.bean.ShowDetail;

public interface ShowDetailContract {

    interface IntroduceView extends IBaseView<Presenter> {
        void setIntroduceVisible(boolean fold);
    }

    interface Presenter extends IBasePresenter {
    	/**
    	 * Takes no id, so the show it loads is not given by this call.
    	 */
    	void loadShowDetail();
    	void openComment(String showId);
    	void praise();
    	List<Object> getDanMuList();
    }

    interface View extends IBaseView<Presenter> {
    	void showDetail(ShowDetail showDetail);
    }
}
