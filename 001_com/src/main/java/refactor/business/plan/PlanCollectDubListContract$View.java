package refactor.business.plan;

import refactor.common.base.FZIBaseView;

/**
 * View side of the dub list contract, which switches between loading, content, empty and error
 * states.
 */
public interface PlanCollectDubListContract$View extends FZIBaseView<PlanCollectDubListContract$Presenter> {

    void setEmptyState(boolean isEmpty);

    void setLoadingMore(boolean loadingMore);


    void hideLoading();

    void showContent();

    void showLoading();

    void showError(String msg, String buttonHint);
}
