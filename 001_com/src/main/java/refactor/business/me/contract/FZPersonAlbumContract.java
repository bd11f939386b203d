package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the photo tab of a person's home page.
 */
public interface FZPersonAlbumContract {

    interface Presenter extends FZListDataContract.Presenter<FZPhotoAlbum.FZPhoto> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
