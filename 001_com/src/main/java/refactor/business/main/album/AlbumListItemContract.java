/*
 * Binds the shared list-data presenter and view contracts to course videos, adding no methods of
 * its own.
 */
package refactor.business.main.album;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface AlbumListItemContract {
    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
    }

    interface View extends FZListDataContract.View<AlbumListItemContract.Presenter> {
    }
}
