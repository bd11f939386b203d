package refactor.business.main.multisearch;

import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.common.base.FZListDataContract;

/**
 * 综合搜索: one result page with a section for each kind of result.
 */
public interface MultiSearchContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<MultiSearchWrapper> {

        /**
         * The keyword of the last search.
         */
        String getSearchKeyword();
    }
}
