/*
 * Pairs a view and a presenter for a student's task word work. The presenter loads the task detail
 * and the unmastered words, deletes an error word, commits a comment and warns the student. The
 * view shows the word trains, the task detail, the commit result, the error word, a comment and
 * the unmastered words. isEditable, isUserIdChanged, getTaskId and getGroupId let the view read
 * presenter state directly.
 */
package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZErrorWord;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZTeacherCommitResult;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * desc   : 单词订正协约
 */
public class FZErrorWordContract {
    public interface View extends FZIBaseView<Presenter> {

        void showWordTrains(List<FZStudentTaskDetail.WordTrain> bean);

        void showStudentTaskDetail(FZStudentTaskDetail taskDetail);

        void showCommitResult(boolean hasErrorWord, FZTeacherCommitResult result);

        void showErrorWord(FZErrorWord wordSignUps);

        /**
         * commentDuration arrives as a String here, while commitComment sends its duration as an
         * int.
         */
        void showTeacherComment(String commentType, String comment, String commentDuration);

        void showUnMasteredWords(List<FZUnMasterWordInfo> unMasterWordInfos);
    }

    public interface Presenter extends FZIBasePresenter {

        void loadTaskDetail();

        boolean isUserIdChanged();

        void deleteErrorWord();

        /**
         * duration is the length of an audio comment, 0 for a text one.
         */
        void commitComment(String comment, String commentType, int duration);

        boolean isEditable();

        String getTaskId();

        String getGroupId();

        /**
         * 催交作业: reminds the student to hand in the task.
         */
        void warnStudent();

        void loadUnmasterWords();

    }
}
