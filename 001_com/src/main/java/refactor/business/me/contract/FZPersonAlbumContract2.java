/*
 * Declares a person's photo album with editing: a list-data presenter of photos that exposes the
 * owner's uid, enters and leaves edit mode, deletes, uploads from a path and sets a photo as
 * something.
 */
package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZListDataContract;

/**
 * Contract for a person's photo album with editing, upload and "set as" actions.
 */
public interface FZPersonAlbumContract2 {

    interface Presenter extends FZListDataContract.Presenter<FZPhotoAlbum.FZPhoto> {
        String getUid();

        void edit();

        void exitEditMode();

        void delete();

        void uploadPhoto(String path);

        /**
         * type is passed through as a string next to the photo id, and onSetPhotoSuccess is the
         * view's matching callback.
         */
        void setPhotoAs(String photoId, String type);
    }

    interface View extends FZListDataContract.View<Presenter> {
        void setSelectMode(boolean editMode);

        void notifyPhotosChanged();

        void onDeleteSuccess();

        void onDeleteFailed();

        void onUploadSuccess();

        void onUploadFailed();

        void onSetPhotoSuccess();
    }
}
