package refactor.business.schoolClass.contract;

import com.prilavex.peiyin.database.word.Word;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.business.schoolClass.model.bean.FZWordContent;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZWordExerciseContract {

    interface IView extends FZIBaseView<IPresenter> {

        void onSrtLoaded(List<FZSrt> list);

        /**
         * Receives the word count string that is sent back with the exercise.
         */
        void setWordStatus(String status);

        /**
         * The word at this exercise position was added to the vocabulary.
         */
        void markAdded(int position);

        /**
         * The word at this exercise position was removed from the vocabulary.
         */
        void unmarkAdded(int position);
    }

    interface IPresenter extends FZIBasePresenter {

        void updateExerciseStatus(String wordId, int status);

        void downloadSubtitles();

        void loadWordCount(int taskType, String taskId);

        void submitExercise(String classId, String taskId, String grade, String taskType, List<FZWordContent> words, String recordKey);

        void submitWordList(List<Word> words, int position);
    }
}
