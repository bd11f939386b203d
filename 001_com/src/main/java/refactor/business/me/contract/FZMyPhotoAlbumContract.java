package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZListDataContract;

/**
 * Contract for editing one's own photo album.
 */
public interface FZMyPhotoAlbumContract {

    interface Presenter extends FZListDataContract.Presenter<FZPhotoAlbum.FZPhoto> {
        boolean isEditMode();

        void edit();

        void cancelEdit();

        void delete();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void setSelectMode(boolean editMode);

        void onDeleteSuccess();

        void showDeleteError();

        void showCoverSuccess();

        void showCoverError();
    }

    /**
     * The host screen, told when the album changed.
     */
    interface MainView {
        void exitEditMode();
    }
}
