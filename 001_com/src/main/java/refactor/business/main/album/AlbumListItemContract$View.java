package refactor.business.main.album;

import refactor.common.base.FZListDataContract$View;

/**
 * List view for one tab of course items.
 */
public interface AlbumListItemContract$View extends FZListDataContract$View<AlbumListItemContract$Presenter> {
}
