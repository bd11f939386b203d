/*
 * Binds topic comment screens to the shared comment contract without adding members of its own.
 */
package refactor.business.circle.topic.contract;

import refactor.common.baseUi.comment.contract.FZBaseCommentContract;

public interface FZTopicCommentContract {

    interface View extends FZBaseCommentContract.IView<Presenter> {

    }

    interface Presenter extends FZBaseCommentContract.IPresenter {
    }
}
