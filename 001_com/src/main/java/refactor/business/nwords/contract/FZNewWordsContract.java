/*
 * Contract for a new-words list: the presenter pages FZNewWordsBean rows and also serves
 * statistics, settings, study mode, and per-word edits, while the view adds statistics and an
 * empty state.
 */
package refactor.business.nwords.contract;

import java.util.List;

import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZListDataContract;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;

public interface FZNewWordsContract {

    interface View extends FZListDataContract.View<Presenter> {

        void showStatistics(FZNewWordsStatisticalBean dataBean);

        void showEmpty();
    }

    interface Presenter extends FZListDataContract.Presenter<FZNewWordsBean> {
        void loadStatistics();

        /**
         * Loads the current tab's words again from the first page.
         */
        void reload();

        /**
         * The words of the current tab.
         */
        List<FZNewWordsBean> getWords();

        boolean hasMore();

        void markPosition(int position);

        FZNewWordsSettingBean getSettings();

        int getWordCount();

        int getStudyMode();

        void updateGrasp(int grasp, String wordId);

        /**
         * Unlike updateGrasp and deleteWord, identifies the word by list position rather than by
         * word id.
         */
        void submitResult(int wordMode, int position, int reads, int score);

        void deleteWord(String wordId);

        void loadSettings();
    }
}
