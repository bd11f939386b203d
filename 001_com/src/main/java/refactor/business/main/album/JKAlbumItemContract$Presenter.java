package refactor.business.main.album;

import refactor.business.data.javabean.JKAlbum;
import refactor.common.base.FZListDataContract$Presenter;

/**
 * Presenter contract for the paged JKAlbum list.
 */
public interface JKAlbumItemContract$Presenter extends FZListDataContract$Presenter<JKAlbum> {
}
