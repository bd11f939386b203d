/*
 * Exposes the word book feature's data operations behind one object that satisfies both the local
 * and the remote data source interfaces. These include book lists, study plans, word exercises,
 * answer uploads, exams, reports and subtitle search. Callers get the shared object through
 * getInstance. Every operation forwards its arguments to the remote data source given on the first
 * call and returns that source's Single unchanged. Nothing is cached, transformed or combined
 * here, so success and error signals reach the caller exactly as the remote source emits them.
 */
package com.fz.module.wordbook.data.source;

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
import com.fz.module.wordbook.data.source.local.IWordBookLocalDataSource;
import com.fz.module.wordbook.data.source.remote.IWordBookRemoteDataSource;
import com.fz.module.wordbook.learn.NewWordStatus;

import io.reactivex.Single;

import java.util.List;

/**
 * Because it implements both interfaces, callers can hold the repository as either type, yet every
 * call ends in the remote source.
 */
public class WordBookRepository implements IWordBookLocalDataSource, IWordBookRemoteDataSource{

    /**
     * This instance is created lazily on first request and stays set for the life of the class, so
     * it is never rebuilt with different sources.
     */
    private static WordBookRepository instance;

    /**
     * Assigned once in the constructor and final, so the delegate cannot be replaced after
     * construction.
     */
    private final IWordBookRemoteDataSource remoteDataSource;

    /**
     * Only the first call's arguments take effect; later calls return the stored instance and
     * ignore the sources passed. For example, calling with source A and then with source B gives
     * an object that still forwards to A.
     */
    public static WordBookRepository getInstance(IWordBookRemoteDataSource remote,
                                                 IWordBookLocalDataSource local) {
        if (instance == null) {
            instance = new WordBookRepository(remote, local);
        }
        return instance;
    }

    /**
     * Private, so construction happens only through getInstance; of the two sources, only the
     * remote one is kept.
     */
    private WordBookRepository(IWordBookRemoteDataSource remote,IWordBookLocalDataSource local) {
        remoteDataSource = remote;
    }

    @Override
    public Single<Response<List<BookListEntity>>> getBookList() {
        return remoteDataSource.getBookList();
    }

    /**
     * Unlike the other operations, this one returns a raw Response with no typed payload.
     */
    @Override
    public Single<Response> postWordsOpenTimes() {
        return remoteDataSource.postWordsOpenTimes();
    }

    @Override
    public Single<Response<CheckHaveBookEntity>> hasPlan() {
        return remoteDataSource.hasPlan();
    }

    @Override
    public Single<Response<PlanInfoEntity>> getPlanInfo(String bookId) {
        return remoteDataSource.getPlanInfo(bookId);
    }

    @Override
    public Single<Response<Object>> choosePlan(String planId) {
        return remoteDataSource.choosePlan(planId);
    }

    @Override
    public Single<Response<Object>> clearWordBook(String bookId) {
        return remoteDataSource.clearWordBook(bookId);
    }

    @Override
    public Single<Response<Object>> changeDayNum(String bookId, int dayNum) {
        return remoteDataSource.changeDayNum(bookId, dayNum);
    }

    /**
     * The arguments reach the remote call in the positional order lessonId, type, skip, limit,
     * which differs from this method's own order, so any change to either signature must keep the
     * positions matched by meaning. For example, getWordsList("L1", 20, 40, 1) calls the remote
     * getWordsList("L1", 1, 40, 20).
     */
    @Override
    public Single<Response<List<VocabularyEntity>>> getWordsList(String lessonId, int limit, int skip, int type) {
        return remoteDataSource.getWordsList(lessonId, type, skip, limit);
    }

    @Override
    public Single<Response<List<NewWordLearnEntity>>> getNewWordsExercise(String lessonId, int limit, boolean isRecord) {
        return remoteDataSource.getNewWordsExercise(lessonId, limit, isRecord);
    }

    @Override
    public Single<Response<Object>> reportNewWordStatus(String lessonId, String wordId, NewWordStatus type) {
        return remoteDataSource.reportNewWordStatus(lessonId, wordId, type);
    }

    @Override
    public Single<Response<Object>> setGrasp(String bookId, String wordId, boolean status, boolean isFree) {
        return remoteDataSource.setGrasp(bookId, wordId, status, isFree);
    }

    @Override
    public Single<Response<Object>> uploadAnswer(String lessonId, String id, int timeSpent, boolean correct, String type, boolean printLog) {
        return remoteDataSource.uploadAnswer(lessonId, id, timeSpent, correct, type, printLog);
    }

    /**
     * Behaves like uploadAnswer, with recordId passed through as the final argument.
     */
    @Override
    public Single<Response<Object>> uploadAnswerWithRecord(String lessonId, String id, int timeSpent, boolean correct, String type, boolean printLog, String recordId) {
        return remoteDataSource.uploadAnswerWithRecord(lessonId, id, timeSpent, correct, type, printLog, recordId);
    }

    @Override
    public Single<Response<List<NewWordLearnEntity>>> getReviewWordsExercise(String lessonId) {
        return remoteDataSource.getReviewWordsExercise(lessonId);
    }

    @Override
    public Single<Response<List<DailyTaskEntity>>> getDailyTasks(String bookId) {
        return remoteDataSource.getDailyTasks(bookId);
    }

    @Override
    public Single<Response<Object>> setReviewExerciseType(String lessonId, String type) {
        return remoteDataSource.setReviewExerciseType(lessonId, type);
    }

    @Override
    public Single<Response<List<HomeAdEntity>>> getHomeAds(String bookId) {
        return remoteDataSource.getHomeAds(bookId);
    }

    @Override
    public Single<Response<Object>> uploadStudySeconds(String lessonId, int seconds) {
        return remoteDataSource.uploadStudySeconds(lessonId, seconds);
    }

    @Override
    public Single<Response<Object>> reportWordError(String bookId, String wordId, String type, String errorText) {
        return remoteDataSource.reportWordError(bookId, wordId, type, errorText);
    }

    @Override
    public Single<Response<List<FeedbackEntity>>> getWordsErrorConfig() {
        return remoteDataSource.getWordsErrorConfig();
    }

    @Override
    public Single<Response<ShareEntity>> getShareContent() {
        return remoteDataSource.getShareContent();
    }

    @Override
    public Single<Response<Object>> uploadExamUserTime(String planId, int answerTime) {
        return remoteDataSource.uploadExamUserTime(planId, answerTime);
    }

    @Override
    public Single<Response<CompleteReportEntity>> getReport(String lessonName, int answerId) {
        return remoteDataSource.getReport(lessonName, answerId);
    }

    /**
     * Passes bookId, rankId, wordSize and taskSubject in the same order they are received.
     */
    @Override
    public Single<Response<List<NewWordLearnEntity>>> getExamExercise(String bookId, int rankId, int wordSize, String taskSubject) {
        return remoteDataSource.getExamExercise(bookId, rankId, wordSize, taskSubject);
    }

    @Override
    public Single<Response<List<TestRecordEntity>>> getExamList(int type, int rankId) {
        return remoteDataSource.getExamList(type, rankId);
    }

    /**
     * Here the rank id is a String, while getExamExercise and getExamList take it as an int; each
     * value is passed through unconverted in whichever form the caller supplies.
     */
    @Override
    public Single<Response<TestCompleteEntity>> getExamDetail(String rankId, boolean isWrong) {
        return remoteDataSource.getExamDetail(rankId, isWrong);
    }

    @Override
    public Single<Response<Object>> addWord(String bookId) {
        return remoteDataSource.addWord(bookId);
    }

    @Override
    public Single<Response<WordTestSettingEntity>> getExamConfig(String bookId) {
        return remoteDataSource.getExamConfig(bookId);
    }

    @Override
    public Single<Response<Object>> moveBook(String bookId) {
        return remoteDataSource.moveBook(bookId);
    }

    @Override
    public Single<Response<TestRecordIdEntity>> createExamRecord(String bookId) {
        return remoteDataSource.createExamRecord(bookId);
    }

    /**
     * All five search arguments, del and type included, are passed through in the same order, so
     * any meaning they carry is decided by the remote source.
     */
    @Override
    public Single<Response<List<VideoSubtitleEntity>>> searchSubtitles(String bookId, int rankId, int del, String content, int type) {
        return remoteDataSource.searchSubtitles(bookId, rankId, del, content, type);
    }
}
