/*
 * Wraps the learning screens' server requests and a few local jobs as Observables on a model that
 * extends FZBaseModel. Most methods pack their arguments into a string map or into ints turned
 * into strings, pass them to the inherited api, and return that call's Observable as is.
 * getCollationData alone builds its own Retrofit client instead of using api. unzipFile, copyFile
 * and getSearchKeys put file or search-history DAO work inside Observable.create, so that work
 * waits for a subscriber, while saveSearchHistory and deleteSearchHistory call the DAO at once on
 * the caller's thread. Every method but reportLesson first passes a PatchProxy check against the
 * shared static changeQuickRedirect.
 */
package refactor.business.learn.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.model.bean.FZCategory;
import refactor.business.learn.model.bean.FZCollection;
import refactor.business.learn.model.bean.FZEvaluateTag;
import refactor.business.learn.model.bean.FZFmAudioComment;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.model.bean.FZFmCourseEvaluateWrapper;
import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.business.learn.model.bean.FZGalneRexInfo;
import refactor.business.learn.model.bean.ReportDubTestResult;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.learnPlanTest.levelTestReport.LevelTestResultData;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportData;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.utils.FZZipUtil;
import refactor.service.db.dao.FZSearchHistoryDao;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.service.net.HttpLogInterceptor;
import refactor.thirdParty.FZLog;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

public class FZLearnModel extends FZBaseModel {
    /**
     * Static, so one value serves every instance; the PatchProxy check in each method reads it,
     * and so do the checks inside the anonymous OnSubscribe classes, which declare no field of
     * that name and therefore resolve to this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取单个精品课
     */
    public Observable<FZResponse<FZCollection>> getAudioCollection(String iid) {
        // When PatchProxy reports that the installed redirect covers this method, the same
        // arguments are forwarded to it and its result is cast back and returned, so the body
        // below never runs; every later method opens with this same check and its own id and
        // parameter types, apart from reportLesson.
        if (PatchProxy.isSupport(new Object[]{iid}, this, changeQuickRedirect, false, 33422, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse<FZCollection>>) PatchProxy.accessDispatch(new Object[]{iid}, this, changeQuickRedirect, false, 33422, new Class[]{String.class}, Observable.class);
        }
        // The fixed type "audio" and the caller's iid under the key "tyid" are the only two
        // entries, and the map goes to api.userAddCollect unchanged; the FZCollection result type
        // comes from that call's signature.
        Map<String, String> map = new HashMap<>();
        map.put("type", "audio");
        map.put("tyid", iid);
        return api.userAddCollect(map);
    }

    /**
     * 获取套装的详情
     */
    public Observable<FZResponse> getCollectionById(String collectId) {
        if (PatchProxy.isSupport(new Object[]{collectId}, this, changeQuickRedirect, false, 33423, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{collectId}, this, changeQuickRedirect, false, 33423, new Class[]{String.class}, Observable.class);
        }
        // The single key "collect_id" carries the id, and the request goes through
        // api.userDelCollect; no other parameter is added.
        Map<String, String> map = new HashMap<>();
        map.put("collect_id", collectId);
        return api.userDelCollect(map);
    }
    /**
     * 获取单个音频的详情
     */
    public Observable<FZResponse> getAudioDetail(String audioId) {
        if (PatchProxy.isSupport(new Object[]{audioId}, this, changeQuickRedirect, false, 33408, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{audioId}, this, changeQuickRedirect, false, 33408, new Class[]{String.class}, Observable.class);
        }
        // The item type is passed as the literal "audio", so this adds an audio course to the plan.
        return api.learnPlanAddPlan("audio", audioId);
    }

    /**
     * Nothing is unpacked when this method returns; the directory creation and unzip run each time
     * the returned Observable is subscribed, on whatever thread the subscriber picks.
     */
    public Observable<Boolean> unzipFile(String src, String dist) {
        if (PatchProxy.isSupport(new Object[]{src, dist}, this, changeQuickRedirect, false, 33392, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[]{src, dist}, this, changeQuickRedirect, false, 33392, new Class[]{String.class, String.class}, Observable.class);
        }
        // src and dist are captured from the method's parameters, so both must stay unassigned in
        // this method for the inner class to compile.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 33428, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{subscriber}, this, changeQuickRedirect, false, 33428, new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                // The target directory is created before unzipping, so FZZipUtil.unzipFile gets a
                // folder it can write into even when dist did not exist yet.
                try {
                    FZFileManager.createDirectory(dist);
                    FZZipUtil.unzipFile(src, dist);
                    // Success is signalled by a single true followed by completion; any Exception
                    // thrown by either step goes to onError instead, so a subscriber never sees
                    // false.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Like unzipFile, the copy is deferred until subscription and is repeated for every new
     * subscriber.
     */
    public Observable<Boolean> copyFile(String src, String dist) {
        if (PatchProxy.isSupport(new Object[]{src, dist}, this, changeQuickRedirect, false, 33393, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[]{src, dist}, this, changeQuickRedirect, false, 33393, new Class[]{String.class, String.class}, Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 33430, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{subscriber}, this, changeQuickRedirect, false, 33430, new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                try {
                    FZFileManager.copyFile(src, dist);
                    // No onNext is ever sent here, only completion after FZFileManager.copyFile
                    // returns or onError if it throws, so a subscriber should react in onCompleted
                    // rather than wait for a Boolean.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<FZResponse<List<FZMyCollation>>> getMyCollations(int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33398, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZMyCollation>>>) PatchProxy.accessDispatch(new Object[]{new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33398, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // Both ints are sent as decimal strings built by concatenation, for example cur 0 and page
        // 20 become "0" and "20".
        return api.clickMyBookList(cur + "", page + "");
    }

    public Observable<FZResponse> deleteComment(String commentId, String audioLessonId) {
        if (PatchProxy.isSupport(new Object[]{commentId, audioLessonId}, this, changeQuickRedirect, false, 33401, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{commentId, audioLessonId}, this, changeQuickRedirect, false, 33401, new Class[]{String.class, String.class}, Observable.class);
        }
        // The comment id and its lesson id travel together under "comment_id" and
        // "audio_lesson_id"; both are put in even when null, since HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("audio_lesson_id", audioLessonId);

        return api.deleteAudioComment(params);
    }

    public Observable<FZResponse<FZFmAudioComment>> postAudioComment(String commentId, String audioLessonId, String reply_user_id, String commentContent, String audioFileName, int audioTimeLength, String audioId) {
        if (PatchProxy.isSupport(new Object[]{commentId, audioLessonId, reply_user_id, commentContent, audioFileName, new Integer(audioTimeLength), audioId}, this, changeQuickRedirect, false, 33400, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Observable.class)) {
            return (Observable<FZResponse<FZFmAudioComment>>) PatchProxy.accessDispatch(new Object[]{commentId, audioLessonId, reply_user_id, commentContent, audioFileName, new Integer(audioTimeLength), audioId}, this, changeQuickRedirect, false, 33400, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Observable.class);
        }
        // audio_lesson_id and audio_id are always put in, even when null or empty; every later
        // field is added only when it has content.
        Map<String, String> params = new HashMap<>();
        params.put("audio_lesson_id", audioLessonId);
        params.put("audio_id", audioId);
        // TextUtils.isEmpty treats both null and "" as empty, so a blank reply target leaves
        // "audio_uid" out of the request.
        if (!TextUtils.isEmpty(reply_user_id))
            params.put("audio_uid", reply_user_id);  //用户回复评论id;原评论人id
        if (!TextUtils.isEmpty(commentId)) {
            params.put("comment_id", commentId);  //回复评论的id
        }
        // comment_text is never left out: empty or null text is replaced by the fixed "语音评论", so a
        // comment that is only a voice clip still carries text.
        if (!TextUtils.isEmpty(commentContent)) {
            params.put("comment_text", commentContent);
        } else {
            params.put("comment_text", "语音评论");
        }
        if (!TextUtils.isEmpty(audioFileName))
            params.put("comment_audio", audioFileName);
        // Only a positive length is sent, for example 12 becomes "12"; 0 or a negative length
        // drops "comment_audio_timelen".
        if (audioTimeLength > 0)
            params.put("comment_audio_timelen", String.valueOf(audioTimeLength));
        return api.addAudioComment(params);
    }

    /**
     * Takes no arguments and returns api.getGalneRexInfo directly.
     */
    public Observable<FZResponse<FZGalneRexInfo>> getGalneRexInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33399, new Class[0], Observable.class)) {
            return (Observable<FZResponse<FZGalneRexInfo>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33399, new Class[0], Observable.class);
        }
        return api.getGalneRexInfo();
    }

    public Observable<FZResponse> getBooksByIds(String bookId) {
        if (PatchProxy.isSupport(new Object[]{bookId}, this, changeQuickRedirect, false, 33394, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{bookId}, this, changeQuickRedirect, false, 33394, new Class[]{String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        // The caller's string goes as is under "book_ids" to api.clickDeleteBook; any joining of
        // several ids has to happen before this call.
        params.put("book_ids", bookId);
        return api.clickDeleteBook(params);
    }

    public Observable<FZResponse> getBookById(String bookId) {
        if (PatchProxy.isSupport(new Object[]{bookId}, this, changeQuickRedirect, false, 33395, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{bookId}, this, changeQuickRedirect, false, 33395, new Class[]{String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        // A single id under "book_id" is handed to api.clickAddBook.
        params.put("book_id", bookId);
        return api.clickAddBook(params);
    }

    public Observable<FZResponse> getCommentDetail(String commentId) {
        if (PatchProxy.isSupport(new Object[]{commentId}, this, changeQuickRedirect, false, 33402, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{commentId}, this, changeQuickRedirect, false, 33402, new Class[]{String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        // Along with the comment id, a fixed type of "1" is always sent to
        // api.audioLessonCommentSupport; the caller cannot choose another type.
        params.put("type", "1");
        return api.audioLessonCommentSupport(params);
    }

    // Uses a dedicated Retrofit client with body logging instead of the shared api
    public Observable<FZCollationData> getCollationData(String material_id) {
        if (PatchProxy.isSupport(new Object[]{material_id}, this, changeQuickRedirect, false, 33396, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZCollationData>) PatchProxy.accessDispatch(new Object[]{material_id}, this, changeQuickRedirect, false, 33396, new Class[]{String.class}, Observable.class);
        }
        // Each call builds a new OkHttpClient and Retrofit instance, so nothing is reused between
        // calls and the shared api's settings do not apply here.
        OkHttpClient.Builder okbuilder = new OkHttpClient.Builder();
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor(new FZLog());
        // Level BODY has HttpLogInterceptor pass full request and response bodies to the FZLog it
        // was given, not just the request line.
        logInterceptor.setLevel(HttpLogInterceptor.Level.BODY);
        okbuilder.addInterceptor(logInterceptor);
        // Retrofit requires a base URL ending in "/", which this one does; Gson turns the reply
        // into FZCollationData, and the RxJava adapter makes the call return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okbuilder.build())
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        FZRequestApi requestApi = retrofit.create(FZRequestApi.class);
        // Unlike most methods here, the result is the bare FZCollationData, not one wrapped in
        // FZResponse, so callers cannot read a response wrapper from it.
        return requestApi.collationByUrl(material_id);
    }

    public Observable<FZResponse<FZCollationDetail>> getCollationDetail(String material_id) {
        if (PatchProxy.isSupport(new Object[]{material_id}, this, changeQuickRedirect, false, 33397, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse<FZCollationDetail>>) PatchProxy.accessDispatch(new Object[]{material_id}, this, changeQuickRedirect, false, 33397, new Class[]{String.class}, Observable.class);
        }
        // The material id is passed straight to api.clickBookInfo, whose result is wrapped in
        // FZResponse, unlike getCollationData for the same id.
        return api.clickBookInfo(material_id);
    }


    public Observable<FZResponse<FZFmCourseDetail>> getFmCourseDetail(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 33417, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse<FZFmCourseDetail>>) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 33417, new Class[]{String.class}, Observable.class);
        }
        // The id goes unchanged to api.audioLessonAudio.
        return api.audioLessonAudio(id);
    }

    public Observable<FZResponse<FZSubscribe>> getSubscribe(String classId) {
        if (PatchProxy.isSupport(new Object[]{classId}, this, changeQuickRedirect, false, 33405, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse<FZSubscribe>>) PatchProxy.accessDispatch(new Object[]{classId}, this, changeQuickRedirect, false, 33405, new Class[]{String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        // type is always "1" and the class id travels under "tid".
        params.put("type", "1");
        params.put("tid", classId);
        return api.getSubscribe(params);
    }

    public Observable<FZResponse> cancelSubscribe(String subscribeId) {
        if (PatchProxy.isSupport(new Object[]{subscribeId}, this, changeQuickRedirect, false, 33406, new Class[]{String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{subscribeId}, this, changeQuickRedirect, false, 33406, new Class[]{String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        // The id goes under the single key "subscribe_id" to api.studyUnsubscribe.
        params.put("subscribe_id", subscribeId);
        return api.studyUnsubscribe(params);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getFmCourses(String tab, int sub, int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(sub), new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33415, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZFmCourse>>>) PatchProxy.accessDispatch(new Object[]{tab, new Integer(sub), new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33415, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // tab passes through untouched while sub, cur and page become decimal strings, for example
        // sub 3 becomes "3".
        return api.audioLessonIndexCid(tab, sub + "", cur + "", page + "");
    }


    public Observable<FZResponse<List<FZCategory>>> getCategories(int grade) {
        if (PatchProxy.isSupport(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 33414, new Class[]{Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZCategory>>>) PatchProxy.accessDispatch(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 33414, new Class[]{Integer.TYPE}, Observable.class);
        }
        // grade is turned into a string, for example 2 becomes "2".
        return api.getCategories(grade + "");
    }

    public Observable<FZResponse<DubTestReportData>> getDubTestReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33426, new Class[0], Observable.class)) {
            return (Observable<FZResponse<DubTestReportData>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33426, new Class[0], Observable.class);
        }
        // No parameters are built; the call is api.userRate.
        return api.userRate();
    }

    public Observable<FZResponse<List<FZEvaluateTag>>> getEvaluateTags(int evaluate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(evaluate)}, this, changeQuickRedirect, false, 33420, new Class[]{Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZEvaluateTag>>>) PatchProxy.accessDispatch(new Object[]{new Integer(evaluate)}, this, changeQuickRedirect, false, 33420, new Class[]{Integer.TYPE}, Observable.class);
        }
        // evaluate is sent as a string, for example 5 becomes "5".
        return api.audioLessonRandTag(evaluate + "");
    }

    public Observable<FZResponse<FZFmCourseEvaluateWrapper>> getFmCourseEvaluates(String lesson_id, int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{lesson_id, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33419, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<FZFmCourseEvaluateWrapper>>) PatchProxy.accessDispatch(new Object[]{lesson_id, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33419, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // lesson_id passes unchanged, and the paging ints become strings in the order cur, then
        // page.
        return api.audioLessonEvaluate(lesson_id, cur + "", page + "");
    }

    public Observable<FZResponse<List<FZFmRecommendCourse>>> getRecommendCourses(String lesson_id, int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{lesson_id, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33404, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZFmRecommendCourse>>>) PatchProxy.accessDispatch(new Object[]{lesson_id, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33404, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // Same parameter shape as getFmCourseEvaluates, but sent to api.audioLessonRelatedAudio.
        return api.audioLessonRelatedAudio(lesson_id, cur + "", page + "");
    }

    public Observable<List<String>> getSearchKeys(final int type, final int max) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(max)}, this, changeQuickRedirect, false, 33410, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<List<String>>) PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(max)}, this, changeQuickRedirect, false, 33410, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // type and max are final so the inner class can read them; the DAO query runs each time
        // the Observable is subscribed, not when getSearchKeys is called.
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 33432, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{subscriber}, this, changeQuickRedirect, false, 33432, new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                // max is passed to the DAO as the limit for the findRecentByType call; the keys
                // are then taken in the order the DAO returns its records.
                List<FZSearchHistory> searchHistories = FZSearchHistoryDao.getInstance().findRecentByType(type, max);
                List<String> historyKeys = new ArrayList<>();
                // A null or empty result from the DAO yields an empty list, so subscribers never
                // receive null.
                if (searchHistories != null && !searchHistories.isEmpty()) {
                    for (FZSearchHistory history : searchHistories) {
                        historyKeys.add(history.searchKey);
                    }
                }
                // Exactly one list is emitted, then completion; each record adds one entry, so
                // duplicate keys in the stored history appear twice.
                subscriber.onNext(historyKeys);
                subscriber.onCompleted();
            }
        });
    }

    public void saveSearchHistory(FZSearchHistory history) {
        if (PatchProxy.isSupport(new Object[]{history}, this, changeQuickRedirect, false, 33411, new Class[]{FZSearchHistory.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{history}, this, changeQuickRedirect, false, 33411, new Class[]{FZSearchHistory.class}, Void.TYPE);
            return;
        }
        // A null history is ignored silently; anything else goes to saveOrUpdate at once, on the
        // caller's thread, with no Observable involved.
        if (history != null) {
            FZSearchHistoryDao.getInstance().saveOrUpdate(history);
        }
    }

    public void deleteSearchHistory(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 33412, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 33412, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Runs synchronously on the caller's thread and passes only the type, so what clearHistory
        // removes for that type is up to the DAO.
        FZSearchHistoryDao.getInstance().clearHistory(type);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getFmCourseList(int grade, String keyword, int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(grade), keyword, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33416, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZFmCourse>>>) PatchProxy.accessDispatch(new Object[]{new Integer(grade), keyword, new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33416, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // The first argument is always "0"; grade, cur and page become strings, and keyword passes
        // as is, including null.
        return api.audioLessonIndex("0", grade + "", keyword, cur + "", page + "");
    }

    public Observable<FZResponse<List<FZFmCourseContent>>> getFmCourseContents(String tab, int cur) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(cur)}, this, changeQuickRedirect, false, 33418, new Class[]{String.class, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZFmCourseContent>>>) PatchProxy.accessDispatch(new Object[]{tab, new Integer(cur)}, this, changeQuickRedirect, false, 33418, new Class[]{String.class, Integer.TYPE}, Observable.class);
        }
        // Two fixed values, "0" and "500", are always sent, and cur is passed as an int, not as a
        // string as in the other paged calls.
        return api.audioLessonLessons(tab, "0", "500", cur);
    }

    // config:star: 评分;tags: 标签;content: 评论内容;
    public Observable<FZResponse> submitEvaluation(String audio_lesson_id, int star, String tags, String content) {
        if (PatchProxy.isSupport(new Object[]{audio_lesson_id, new Integer(star), tags, content}, this, changeQuickRedirect, false, 33421, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{audio_lesson_id, new Integer(star), tags, content}, this, changeQuickRedirect, false, 33421, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Observable.class);
        }
        Map<String, String> params = new HashMap<>();
        // The lesson id is sent under the key "audio_id", not under a lesson key, so the parameter
        // name differs from this method's argument name.
        params.put("audio_id", audio_lesson_id);
        // star is stringified by concatenation, for example 4 becomes "4"; no range check is made
        // here.
        params.put("star", "" + star);
        // tags and content are put in even when null or empty; nothing here validates them.
        params.put("tags", tags);
        params.put("content", content);
        return api.audioLessonAddEvaluate(params);
    }

    /**
     * Reports one play of lesson lessonId of course courseId; type is the kind of course ("audio").
     */
    public Observable<FZResponse> reportLesson(String type, String courseId, String lessonId) {
        // This method has no PatchProxy check, so its body always runs; courseId is sent as
        // "audio_id" and lessonId as "lesson_id".
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("audio_id", courseId);
        params.put("lesson_id", lessonId);
        return api.audioLessonViews(params);
    }

    public Observable<FZResponse> queryAudioLesson(String type, String grade, String keyword) {
        if (PatchProxy.isSupport(new Object[]{type, grade, keyword}, this, changeQuickRedirect, false, 33424, new Class[]{String.class, String.class, String.class}, Observable.class)) {
            return (Observable<FZResponse>) PatchProxy.accessDispatch(new Object[]{type, grade, keyword}, this, changeQuickRedirect, false, 33424, new Class[]{String.class, String.class, String.class}, Observable.class);
        }
        // All three strings pass through unchanged to api.queryAudioLesson, with no empty-value
        // checks.
        return api.queryAudioLesson(type, grade, keyword);
    }

    public Observable<FZResponse<LevelTestResultData>> getLevelTestReport(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 33427, new Class[]{Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<LevelTestResultData>>) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 33427, new Class[]{Integer.TYPE}, Observable.class);
        }
        // level is passed as an int to api.getLevelTestReport.
        return api.getLevelTestReport(level);
    }

    public Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getComments(String audioId, int showHot, int cur, int page) {
        if (PatchProxy.isSupport(new Object[]{audioId, new Integer(showHot), new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33403, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>>) PatchProxy.accessDispatch(new Object[]{audioId, new Integer(showHot), new Integer(cur), new Integer(page)}, this, changeQuickRedirect, false, 33403, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        }
        // showHot, cur and page are all stringified, for example showHot 1 becomes "1".
        return api.audioLessonCommentList(audioId, showHot + "", cur + "", page + "");
    }


    public Observable<FZResponse<ReportDubTestResult>> uploadDubTestResult(DubTestResult data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 33425, new Class[]{DubTestResult.class}, Observable.class)) {
            return (Observable<FZResponse<ReportDubTestResult>>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 33425, new Class[]{DubTestResult.class}, Observable.class);
        }
        // The map holds Objects, so each value keeps the type its getter returns rather than being
        // turned into a string as in the other request maps.
        Map<String, Object> params = new HashMap<>();
        // data must not be null, since its getters are called at once and a null would throw
        // before any request is built.
        params.put("rateLevel", data.getLevel());
        params.put("speed", data.getSpeed());
        params.put("integrity", data.getIntegrity());
        params.put("fluency", data.getFluency());
        params.put("accuracy", data.getAccuracy());
        // getA through getF must each return non-null, or getKey throws a NullPointerException and
        // no request is made; only their keys are sent, under "a" to "f".
        params.put("a", data.getA().getKey());
        params.put("b", data.getB().getKey());
        params.put("c", data.getC().getKey());
        params.put("d", data.getD().getKey());
        params.put("e", data.getE().getKey());
        params.put("f", data.getF().getKey());
        return api.uploadDubTestResult(params);
    }
}
