package refactor.business.main.album;

import java.util.List;

import refactor.common.base.FZIBaseView;

/**
 * The presenter either fills the tabs with categories or reports an empty or loading state.
 */
public interface AlbumListContract$View extends FZIBaseView<AlbumListContract$Presenter> {
    void showCategories(List<AlbumListCategory> categoryList);

    void showEmpty();

    void showLoading();
}
