/*
 * Acts as the word-book feature's single network data source. The constructor has the router
 * inject a NetService into mNetService, then asks that service for a WordBookApi implementation.
 * Each interface method forwards its arguments to an api call and returns the resulting Single
 * unchanged. Before forwarding, each method offers the call to PatchProxy with its arguments and
 * parameter types; if a loaded patch reports it as supported, the patch's result is returned and
 * the api is never called. Booleans reach the api as 1 or 0, and NewWordStatus reaches it as its
 * ordinal.
 */
package com.fz.module.wordbook.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.common.data.Response;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

/**
 * Implements IWordBookRemoteDataSource purely by delegation. It keeps no per-request state beyond
 * the shared api, so its methods carry no required call order among themselves.
 */
public class WordBookRemoteDataSource implements IWordBookRemoteDataSource {
    /**
     * Robust's per-class hook, passed to PatchProxy.proxy in every method below; the isSupported
     * result of that call decides whether a patch handles the call instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reached only through getInstance; it is created on the first unpatched call and reused
     * afterwards.
     */
    private static WordBookRemoteDataSource instance;
    /**
     * Built once in the constructor from mNetService; every request method below goes through it.
     */
    private final WordBookApi api;
    /**
     * Package-private rather than private so the injector class in this package can assign it
     * directly; the route name matches the path that injector navigates.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private WordBookRemoteDataSource() {
        // Must come before the next line: injection is what sets mNetService, and without it
        // getService would be called on null and throw NullPointerException.
        Router.getInstance().inject(this);
        api = mNetService.getService(WordBookApi.class);
    }

    public static WordBookRemoteDataSource getInstance() {
        // Robust hot-fix hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17356, new Class[0], WordBookRemoteDataSource.class);
        // When a patch handles the call, its result is cast and returned and the lazy creation
        // below is skipped, so instance may stay null.
        if (result.isSupported) {
            return (WordBookRemoteDataSource) result.result;
        }
        // The first call builds the instance, and with it the injected api; later calls return
        // that same object, so all callers share one api.
        if (instance == null) {
            instance = new WordBookRemoteDataSource();
        }
        return instance;
    }

    /**
     * The arguments are boxed into the Object array in declaration order and paired with
     * Integer.TYPE entries so a patch can match the int parameters; each method below repeats this
     * pattern.
     */
    @Override
    public Single<Response<List<VocabularyEntity>>> getWordsList(String bookId, int newMax, int reviewMax, int test) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookId, new Integer(newMax), new Integer(reviewMax), new Integer(test)}, this, changeQuickRedirect, false, 17358, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The api's Single is returned as is; this layer adds no threading, retry or error
        // mapping.
        return api.getWordsList(bookId, newMax, reviewMax, test);
    }

    @Override
    public Single<Response<List<BookListEntity>>> getBookList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17360, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getBookList();
    }

    @Override
    public Single<Response<List<FeedbackEntity>>> getWordsErrorConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17375, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getWordsErrorConfig();
    }

    @Override
    public Single<Response> postWordsOpenTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17357, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.postWordsOpenTimes();
    }

    @Override
    public Single<Response<CheckHaveBookEntity>> hasPlan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17359, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.hasPlan();
    }

    @Override
    public Single<Response<Object>> addWord(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17384, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.addWord(eid);
    }

    @Override
    public Single<Response<WordTestSettingEntity>> getExamConfig(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17371, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getExamConfig(eid);
    }

    @Override
    public Single<Response<Object>> moveBook(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 17387, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.moveBook(id);
    }

    @Override
    public Single<Response<List<HomeAdEntity>>> getHomeAds(String showType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showType}, this, changeQuickRedirect, false, 17380, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getHomeAds(showType);
    }

    @Override
    public Single<Response<List<DailyTaskEntity>>> getDailyTasks(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17377, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getDailyTasks(eid);
    }

    @Override
    public Single<Response<TestRecordIdEntity>> createExamRecord(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17382, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.createExamRecord(eid);
    }

    @Override
    public Single<Response<List<NewWordLearnEntity>>> getReviewWordsExercise(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17370, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getReviewWordsExercise(eid);
    }

    @Override
    public Single<Response<PlanInfoEntity>> getPlanInfo(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17363, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPlanInfo(eid);
    }

    @Override
    public Single<Response<Object>> clearWordBook(String word_ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{word_ids}, this, changeQuickRedirect, false, 17362, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.choosePlan(word_ids);
    }

    @Override
    public Single<Response<List<NewWordLearnEntity>>> getNewWordsExercise(String eid, int type, boolean again) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy, while the type array still names
        // Boolean.TYPE so the signature matches.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, new Integer(type), new Byte(again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17364, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The api takes again as an int: true is sent as 1 and false as 0. For example, a repeated
        // round with type 2 calls getNewWordsExercise(eid, 2, 1).
        return api.getNewWordsExercise(eid, type, again ? 1 : 0);
    }

    @Override
    public Single<Response<Object>> choosePlan(String eid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid}, this, changeQuickRedirect, false, 17361, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.choosePlan(eid);
    }

    @Override
    public Single<Response<Object>> uploadExamUserTime(String recordId, int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recordId, new Integer(time)}, this, changeQuickRedirect, false, 17386, new Class[]{String.class, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // recordId and time pass through unchanged; no check on the size or sign of time happens
        // here.
        return api.uploadExamUserTime(recordId, time);
    }

    @Override
    public Single<Response<CompleteReportEntity>> getReport(String type, int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, new Integer(time)}, this, changeQuickRedirect, false, 17369, new Class[]{String.class, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getReport(type, time);
    }

    @Override
    public Single<Response<Object>> reportNewWordStatus(String eid, String word_id, NewWordStatus status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, word_id, status}, this, changeQuickRedirect, false, 17365, new Class[]{String.class, String.class, NewWordStatus.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The status travels as its enum ordinal, so the number sent depends on the declaration
        // order in NewWordStatus: the first constant goes out as 0 and the second as 1. Reordering
        // the constants changes what the api receives, and a null status throws
        // NullPointerException here.
        return api.reportNewWordStatus(eid, word_id, status.ordinal());
    }

    @Override
    public Single<Response<Object>> changeDayNum(String eid, int num) {
        // num is forwarded without checks, so a zero or negative day count reaches the api
        // unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, new Integer(num)}, this, changeQuickRedirect, false, 17374, new Class[]{String.class, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.changeDayNum(eid, num);
    }

    @Override
    public Single<Response<Object>> setGrasp(String eid, String word_id, boolean isGrasped, boolean again) {
        // The two booleans become two Byte entries, matched by position with Boolean.TYPE in the
        // type array. Both arrays must keep the parameter order for a patch to match.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, word_id, new Byte(isGrasped ? (byte) 1 : (byte) 0), new Byte(again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17366, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Both flags become ints. For example, a word marked grasped on a first pass sends (1, 0),
        // while a word marked not grasped on a repeat sends (0, 1).
        return api.setGrasp(eid, word_id, isGrasped ? 1 : 0, again ? 1 : 0);
    }

    @Override
    public Single<Response<Object>> uploadAnswer(String eid, String word_id, int spend_time, boolean noGrasp, String correct, boolean again) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, word_id, new Integer(spend_time), new Byte(noGrasp ? (byte) 1 : (byte) 0), correct, new Byte(again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17367, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // noGrasp and again are mapped to 1 or 0 the same way, while spend_time and correct pass
        // through unchanged.
        return api.uploadAnswer(eid, word_id, spend_time, noGrasp ? 1 : 0, correct, again ? 1 : 0);
    }

    @Override
    public Single<Response<Object>> uploadAnswerWithRecord(String eid, String word_id, int spend_time, boolean noGrasp, String correct, boolean again, String record_id) {
        // There are seven arguments and seven types, in parameter order; adding a parameter means
        // extending both arrays at the same position.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, word_id, new Integer(spend_time), new Byte(noGrasp ? (byte) 1 : (byte) 0), correct, new Byte(again ? (byte) 1 : (byte) 0), record_id}, this, changeQuickRedirect, false, 17368, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Uses the same mapping as uploadAnswer, with record_id appended as the last argument.
        return api.uploadAnswerWithRecord(eid, word_id, spend_time, noGrasp ? 1 : 0, correct, again ? 1 : 0, record_id);
    }

    @Override
    public Single<Response<List<NewWordLearnEntity>>> getExamExercise(String eid, int newNum, int reviewNum, String record_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, new Integer(newNum), new Integer(reviewNum), record_id}, this, changeQuickRedirect, false, 17372, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // newNum and reviewNum pass through as given; no range check is done in this method.
        return api.getExamExercise(eid, newNum, reviewNum, record_id);
    }

    @Override
    public Single<Response<List<VideoSubtitleEntity>>> searchSubtitles(String videoId, int last, int next, String keyword, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoId, new Integer(last), new Integer(next), keyword, new Integer(type)}, this, changeQuickRedirect, false, 17373, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // All five values go through unchanged; keyword is neither trimmed nor checked for null or
        // empty here.
        return api.searchSubtitles(videoId, last, next, keyword, type);
    }

    @Override
    public Single<Response<Object>> reportWordError(String type, String content, String word_id, String item_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, content, word_id, item_id}, this, changeQuickRedirect, false, 17376, new Class[]{String.class, String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.reportWordError(type, content, word_id, item_id);
    }

    @Override
    public Single<Response<Object>> uploadStudySeconds(String eid, int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, new Integer(seconds)}, this, changeQuickRedirect, false, 17378, new Class[]{String.class, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // seconds is sent as given, with no check on its sign or size at this layer.
        return api.uploadStudySeconds(eid, seconds);
    }

    @Override
    public Single<Response<Object>> setReviewExerciseType(String eid, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, type}, this, changeQuickRedirect, false, 17379, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.setReviewExerciseType(eid, type);
    }

    @Override
    public Single<Response<ShareEntity>> getShareContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17381, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getShareContent();
    }

    @Override
    public Single<Response<List<TestRecordEntity>>> getExamList(int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 17383, new Class[]{Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // page and pageSize are forwarded as given; no bounds are checked here, so zero or
        // negative values reach the api.
        return api.getExamList(page, pageSize);
    }

    @Override
    public Single<Response<TestCompleteEntity>> getExamDetail(String record_id, boolean state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{record_id, new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17385, new Class[]{String.class, Boolean.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // state becomes 1 for true and 0 for false before the call, matching the boolean handling
        // used elsewhere in this class.
        return api.getExamDetail(record_id, state ? 1 : 0);
    }
}
