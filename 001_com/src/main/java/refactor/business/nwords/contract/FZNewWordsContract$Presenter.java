package refactor.business.nwords.contract;

import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.common.base.FZListDataContract$Presenter;

/**
 * Presenter for the new-words list, adding paging, settings and per-word actions on top of the
 * list contract.
 */
public interface FZNewWordsContract$Presenter extends FZListDataContract$Presenter<FZNewWordsBean> {
    void loadMore();

    boolean hasMore();

    void markPosition(int position);

    FZNewWordsSettingBean getSettings();

    int getWordCount();

    int getStudyMode();

    /**
     * grasp is 1 or 2, as sent by the grasp toggle in the list.
     */
    void updateGrasp(int grasp, String wordId);

    void submitResult(int wordMode, int position, int reads, int score);

    void deleteWord(String wordId);

    void loadSettings();
}
