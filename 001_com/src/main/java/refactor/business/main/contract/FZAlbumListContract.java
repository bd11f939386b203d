/*
 * Contract of the paged album search results: the view calls refresh and loadMore and draws the
 * albums the presenter holds in getAlbumList.
 */
package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * Albums found for a search keyword, paged.
 */
public interface FZAlbumListContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZIBasePresenter {

        void refresh();

        void loadMore();

        List<FZVideoSearch.Album> getAlbumList();
    }
}
