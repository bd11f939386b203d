/*
 * List contract over FZTopBean items whose view adds refreshList to the shared list view.
 */
package refactor.business.toppicList.contract;

import refactor.business.toppicList.bean.FZTopBean;
import refactor.common.base.FZListDataContract;

/**
 * 更多(topPic)列表
 */
public interface FZTopPicContract {

    interface View extends FZListDataContract.View<Presenter> {

        void refreshList();
    }

    interface Presenter extends FZListDataContract.Presenter<FZTopBean> {
    }
}
