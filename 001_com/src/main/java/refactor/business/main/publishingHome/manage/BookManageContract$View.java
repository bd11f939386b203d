package refactor.business.main.publishingHome.manage;

import com.fz.lib.base.mvp.IBaseView;

import refactor.common.baseUi.FZIListDataView;

/**
 * View contract; finishAfterRemove is called once removal has finished.
 */
public interface BookManageContract$View extends IBaseView<BookManageContract$Presenter>, FZIListDataView {
    void finishAfterRemove();

    void hideProgress();

    void showProgress();
}
