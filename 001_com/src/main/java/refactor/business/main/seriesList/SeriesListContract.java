/*
 * Contract for the series page. The view shows an error, an empty state or the category tabs, and
 * the presenter supplies the series name, id and title that each tab's page receives.
 */
package refactor.business.main.seriesList;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 系列: a series shown as one tab per category.
 */
public interface SeriesListContract {

    interface View extends FZIBaseView<Presenter> {

        void showError();

        void showEmpty();

        void showCategories(List<SeriesListCategory> categories);
    }

    interface Presenter extends FZIBasePresenter {

        String getSeriesName();

        String getSeriesId();

        String getSeriesTitle();
    }
}
