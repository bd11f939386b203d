package refactor.business.main.album;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract$Presenter;

/**
 * List presenter for one tab of course items.
 */
public interface AlbumListItemContract$Presenter extends FZListDataContract$Presenter<FZICourseVideo> {
}
