/*
 * The edit view only toggles its save button, and the presenter receives the folder type as an
 * int.
 */
package refactor.business.me.collection.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 编辑配音收藏夹
 */
public interface FZDubFolderEditContract {

    interface View extends FZIBaseView<Presenter> {

        void setSaveEnabled(boolean enabled);
    }

    interface Presenter extends FZIBasePresenter {

        void changeFolderType(int type);
    }
}
