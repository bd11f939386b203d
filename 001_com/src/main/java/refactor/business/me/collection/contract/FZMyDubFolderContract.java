/*
 * Binds a list view to a presenter that pages FZDubCateBean folders, adding nothing to the shared
 * list contract.
 */
package refactor.business.me.collection.contract;

import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZListDataContract;

/**
 * 我的配音收藏夹列表
 */
public interface FZMyDubFolderContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZDubCateBean> {
    }
}
