package refactor.business.me.purchase.contract;

import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased albums list; when nothing is purchased the first albums are shown
 * next to the empty state.
 */
public interface FZPurchasedAlbumContract {

    interface Presenter extends FZListDataContract.Presenter<FZPurchasedAlbum> {
        void addLearningPlan(FZBaseCourseVideo courseVideo);
    }

    interface View extends FZListDataContract.View<Presenter> {
        void showAlbums(List<FZPurchasedAlbum> albums);
    }
}
