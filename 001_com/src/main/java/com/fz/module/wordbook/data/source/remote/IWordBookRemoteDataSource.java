/*
 * Declares the word book's remote operations as RxJava Singles, each emitting one wrapped Response
 * or an error. They cover exams, word lists and exercises, answer and status uploads, plan choice,
 * reports, ads and sharing. This interface takes Java booleans and the NewWordStatus type where
 * WordBookApi has int form or query flags, so an implementation built over WordBookApi has to
 * convert them.
 */
package com.fz.module.wordbook.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.wordbook.data.entity.BookListEntity;
import com.fz.module.wordbook.data.entity.CheckHaveBookEntity;
import com.fz.module.wordbook.data.entity.CompleteReportEntity;
import com.fz.module.wordbook.data.entity.DailyTaskEntity;
import com.fz.module.wordbook.data.entity.FeedbackEntity;
import com.fz.module.wordbook.data.entity.HomeAdEntity;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.data.entity.TestCompleteEntity;
import com.fz.module.wordbook.data.entity.TestRecordEntity;
import com.fz.module.wordbook.data.entity.TestRecordIdEntity;
import com.fz.module.wordbook.data.entity.VideoSubtitleEntity;
import com.fz.module.wordbook.data.entity.VocabularyEntity;
import com.fz.module.wordbook.data.entity.WordTestSettingEntity;
import com.fz.module.wordbook.learn.NewWordStatus;

import io.reactivex.Single;

import java.util.List;

public interface IWordBookRemoteDataSource {
    Single<Response<List<TestRecordEntity>>> getExamList(int start, int rows);

    /**
     * Pages by lastId and size, whereas WordBookApi.getWordsList pages by start and rows.
     */
    Single<Response<List<VocabularyEntity>>> getWordsList(String bookId, int isGrasp, int lastId, int size);

    /**
     * Unlike WordBookApi.getNewWordsExercise, which takes int num and is_new values, this takes an
     * exercise type and a boolean auto.
     */
    Single<Response<List<NewWordLearnEntity>>> getNewWordsExercise(String bookId, int exerciseType, boolean auto);

    Single<Response<List<NewWordLearnEntity>>> getExamExercise(String bookId, int type, int num, String exerciseType);

    Single<Response<List<VideoSubtitleEntity>>> searchSubtitles(String word, int start, int rows, String studyStage, int type);

    /**
     * Same as uploadAnswerWithRecord minus the record id; both match the single
     * wordsBook/uploadAnswer endpoint in WordBookApi.
     */
    Single<Response<Object>> uploadAnswer(String bookId, String wordId, int exerciseType, boolean status, String answer, boolean isExam);

    Single<Response<Object>> uploadAnswerWithRecord(String bookId, String wordId, int exerciseType, boolean status, String answer, boolean isExam, String recordId);

    Single<Response<Object>> reportNewWordStatus(String bookId, String wordId, NewWordStatus status);

    Single<Response<Object>> setGrasp(String bookId, String wordId, boolean isHand, boolean isGrasp);

    Single<Response<Object>> reportWordError(String bookId, String wordId, String type, String desc);

    Single<Response<Object>> setReviewExerciseType(String bookId, String type);

    Single<Response<Object>> uploadStudySeconds(String bookId, int seconds);

    Single<Response<TestCompleteEntity>> getExamDetail(String lastExamId, boolean needRightRecords);

    Single<Response<List<BookListEntity>>> getBookList();

    Single<Response<Object>> choosePlan(String id);

    Single<Response<Object>> changeDayNum(String id, int num);

    Single<Response<List<FeedbackEntity>>> getWordsErrorConfig();

    Single<Response<Object>> uploadExamUserTime(String recordId, int userTime);

    /**
     * Uses a raw Response type, so callers get no typed payload.
     */
    Single<Response> postWordsOpenTimes();

    Single<Response<CompleteReportEntity>> getReport(String bookId, int day);

    Single<Response<CheckHaveBookEntity>> hasPlan();

    Single<Response<ShareEntity>> getShareContent();

    Single<Response<WordTestSettingEntity>> getExamConfig(String bookId);

    Single<Response<Object>> moveBook(String bookId);

    Single<Response<List<HomeAdEntity>>> getHomeAds(String position);

    Single<Response<Object>> clearWordBook(String id);

    Single<Response<List<DailyTaskEntity>>> getDailyTasks(String id);

    Single<Response<Object>> addWord(String word);

    /**
     * WordBookApi.createExamRecord sends its argument under the book_id field name.
     */
    Single<Response<TestRecordIdEntity>> createExamRecord(String examId);

    /**
     * WordBookApi sends this id under the book_id query name.
     */
    Single<Response<List<NewWordLearnEntity>>> getReviewWordsExercise(String planId);

    Single<Response<PlanInfoEntity>> getPlanInfo(String planId);
}
