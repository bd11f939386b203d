package refactor.business.main.publishingHome.contract;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * Description:选择教材相关contract
 */
public interface FZPressTextbookContract {

    interface View extends FZListDataContract.View<Presenter> {

        void onNoData();

        void stopRefresh();

        void startRefresh();

        /**
         * hasMore false ends paging.
         */
        void onDataLoaded(boolean hasMore);
    }

    /**
     * A list presenter whose items are FZICourseVideo.
     */
    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {

        /**
         * Names of the grades (volumes) of the textbook.
         */
        List<String> getGrades();

        /**
         * Loads the textbooks of the grade at this index.
         */
        void setGrade(int grade);

        int indexOfGrade(String grade);

        void onAlbumSelected(FZHomeWrapper.Album album);
    }
}
