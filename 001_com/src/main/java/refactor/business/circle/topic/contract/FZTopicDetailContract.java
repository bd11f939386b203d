/*
 * Declares the topic detail screen. The model returns Rx observables of server responses: topic
 * info, a paged discussion list and two support actions. The presenter drives the shared list and
 * can support one row's discussion. The view shows the topic header and can refresh the list.
 */
package refactor.business.circle.topic.contract;

import java.util.List;

import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.presenter.FZITopicSupportPresenter;
import refactor.common.base.FZListDataContract;
import refactor.service.net.FZResponse;

public interface FZTopicDetailContract {

    interface IModel {

        rx.Observable<FZResponse<FZTopicInfo>> getTopicInfo(String topicId);

        /**
         * page and count select one slice of the topic's discussions.
         */
        rx.Observable<FZResponse<List<FZTopicItemInfo>>> getTopicDiscussList(String topicId, int page, int count);

        rx.Observable<FZResponse> supportDebate(String topicId, boolean isSupport);

        rx.Observable<FZResponse> supportDiscuss(String topicId);
    }

    interface IView extends FZListDataContract.View<IPresenter> {

        void showTopicInfo(FZTopicBaseInfo topicInfo);

        void refreshList();
    }

    interface IPresenter extends FZListDataContract.Presenter<FZTopicItemInfo>, FZITopicSupportPresenter {
        void supportDiscuss(String id, int position);
    }
}
