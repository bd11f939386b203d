/*
 * Pairs a folder view, which switches between loading, empty and content states and shows two
 * subtitle texts, with a presenter that loads, refreshes, adds, deletes and selects folders of
 * type D.
 */
package refactor.business.me.collection.contract;

import java.util.ArrayList;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 配音收藏夹; D 为收藏夹条目类型
 */
public interface FZDubFolderContract {

    interface View extends FZIBaseView<Presenter> {

        void setEditMode(boolean editMode);

        void setLoadingState(boolean isLoading);

        void showEmpty();

        void showContent();

        void showFolderResult(String mySubtitle, String collectSubtitle);
    }

    interface Presenter<D> extends FZIBasePresenter {

        void loadFolders();

        ArrayList<D> getFolders();

        void selectAllFolders();

        void refreshFolders();

        void clearSelection();

        ArrayList<D> getSelectedFolders();

        void addFolder(D folder);

        void deleteFolder(D folder);
    }
}
