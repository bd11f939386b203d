package refactor.business.schoolClass.contract;

import com.prilavex.peiyin.database.word.Word;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.business.schoolClass.model.bean.FZWordContent;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for building and uploading a word exercise from a list of subtitle lines.
 */
public interface FZWordExerciseContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showSrtList(List<FZSrt> list);

        void showErrorMessage(String error);

        void showWordCount(int count);

        void showExerciseProgress(int progress);
    }

    interface IPresenter extends FZIBasePresenter {

        /**
         * wordIds is one string holding the selected ids.
         */
        void getAllExerciseWords(int type, String wordIds);


        void uploadWordExercise(String name, String courseId, String overText, String dialect, List<FZWordContent> contentList, String signWords);

        /**
         * Removes the words matching the tag for the given exercise type.
         */
        void deleteWords(String tag, int type);

        void addWords(List<Word> words, int type);

        List<FZSrt> getListSrt();

        /**
         * Rebuilds the subtitle list that getListSrt returns from the current words.
         */
        void parseSrt();
    }
}
