/*
 * Binds the shared list-data presenter and view contracts to JKAlbum items, adding no methods of
 * its own.
 */
package refactor.business.main.album;

import refactor.business.data.javabean.JKAlbum;
import refactor.common.base.FZListDataContract;

public interface JKAlbumItemContract {
    interface Presenter extends FZListDataContract.Presenter<JKAlbum> {
    }

    interface View extends FZListDataContract.View<JKAlbumItemContract.Presenter> {
    }
}
