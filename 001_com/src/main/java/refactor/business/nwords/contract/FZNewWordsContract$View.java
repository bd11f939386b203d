package refactor.business.nwords.contract;

import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZListDataContract$View;

/**
 * View side of the new-words screen, adding statistics and an empty state to the list view.
 */
public interface FZNewWordsContract$View extends FZListDataContract$View<FZNewWordsContract$Presenter> {

    void showStatistics(FZNewWordsStatisticalBean dataBean);

    void showEmpty();
}
