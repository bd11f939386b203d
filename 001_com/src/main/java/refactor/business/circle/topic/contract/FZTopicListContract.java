/*
 * Declares a paged topic list searched by keyword. The model fetches one page as an Rx observable
 * of a server response. The presenter feeds the shared list view and exposes the current keyword.
 */
package refactor.business.circle.topic.contract;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicList;
import refactor.common.base.FZListDataContract;
import refactor.service.net.FZResponse;

public interface FZTopicListContract {

    interface IModel {

        rx.Observable<FZResponse<FZTopicList>> getTopicList(String keyWord, int page, int count);
    }

    interface IView extends FZListDataContract.View<IPresenter> {

    }

    interface IPresenter extends FZListDataContract.Presenter<FZTopicBaseInfo> {

        String getKeyword();
    }
}
