package refactor.business.main.album;

import refactor.common.base.FZIBasePresenter;

/**
 * Presenter for the tabbed album list; it adds nothing to the base presenter.
 */
public interface AlbumListContract$Presenter extends FZIBasePresenter {
}
