package refactor.business.word.contract;

import java.util.List;

import refactor.business.word.model.bean.FZWordInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * The user's words of one type: 1 the words not handled yet, 2 the grasped words.
 */
public interface FZWordContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void refreshAdapter();
    }

    interface Presenter extends FZIBasePresenter {

        /**
         * The list the view shows; the presenter changes it in place.
         */
        List<FZWordInfo> getWords();

        int getType();

        void refresh();

        void loadMore();

        /**
         * Marks the word at position as grasped and takes it off this list.
         */
        void deleteWord(int position, String word);

        /**
         * Deletes the word's record and takes it off this list.
         */
        void deleteWordRecord(int position, String word);
    }
}
