package refactor.business.main.album;

import refactor.common.base.FZListDataContract$View;

/**
 * View contract for the paged JKAlbum list.
 */
public interface JKAlbumItemContract$View extends FZListDataContract$View<JKAlbumItemContract$Presenter> {
}
