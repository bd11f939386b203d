package refactor.business.learn.collation.collationHome.presenter;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationHome.contract.FZCollationPageContract;
import refactor.common.base.FZBasePresenter;

/**
 * Holds a single page for its view; the view gets this presenter at construction and reads the
 * page back through getPageBean.
 */
public class FZCollationPagePresenter extends FZBasePresenter implements FZCollationPageContract.IPresenter {

    FZCollationPageContract.IView view;

    FZCollationData.BookBean.PageBean page;

    public FZCollationPagePresenter(FZCollationPageContract.IView view,FZCollationData.BookBean.PageBean page) {
        this.view = view;
        view.setPresenter(this);
        this.page = page;
    }

    @Override
    public FZCollationData.BookBean.PageBean getPageBean() {
        return page;
    }
}
