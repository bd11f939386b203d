/*
 * Contract for one page of a collation book: the view adds nothing to its base, and the presenter
 * only hands out its page bean.
 */
package refactor.business.learn.collation.collationHome.contract;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZCollationPageContract {

    interface IView extends FZIBaseView<IPresenter> {
    }

    interface IPresenter extends FZIBasePresenter {
        FZCollationData.BookBean.PageBean getPageBean();
    }
}
