/*
 * Declares the album picture picker. The presenter holds the loaded pictures, their paths, the
 * current selection and its maximum count, and pages further with loadMore. The view shows loading
 * and empty states, whether more can load, and the selected count.
 */
package refactor.business.me.report.pickPicture;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.picturePicker.FZPicture;

/**
 * Contract for picking pictures from a user's photo album, paged, up to a maximum count.
 */
public interface PickAlbumPictureContract {
    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void setLoadMoreEnabled(boolean enable);

        void setSelectedCount(int size);
    }

    interface Presenter extends FZIBasePresenter {
        List<FZPicture> getPictures();

        ArrayList<String> getPicturePaths();

        int getMaxCount();

        List<FZPicture> getSelectedPictures();

        void loadMore();
    }
}
