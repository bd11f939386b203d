/*
 * Keeps a local store of course titles up to date, starting from the last update timestamp that
 * onCreate reads from the repository. With no earlier update, it requests course title data from
 * timestamp 0, downloads using the title value of that response, and parses the downloaded body as
 * JSON. If the last update is less than a day old, it stops at once. Otherwise it requests the
 * titles changed since the stored timestamp. Both request paths save through saveCourseTitles,
 * which drops nameless and duplicate ids, inserts the rest and records the new timestamp. Every
 * success, error and skip path ends in stopSelf.
 */
package com.fz.module.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.DataInjection;
import com.fz.module.home.common.schedulers.BaseSchedulerProvider;
import com.fz.module.home.common.utils.HomeUtil;
import com.fz.module.home.data.Response;
import com.fz.module.home.data.source.HomeRepository;
import com.fz.module.home.search.main.CourseTitle;
import com.fz.module.home.search.main.CourseTitleData;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.JsonServiceImpl;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class UpdateCourseTitleService extends Service {

    private static final String TAG = "UpdateCourseTitleService";

    private CompositeDisposable disposables;
    private HomeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Timestamp of the last saved update, compared in seconds against server time; 0 means titles
     * have never been downloaded.
     */
    private long lastUpdateTime;

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();
        repository = DataInjection.getHomeRepository();
        schedulerProvider = DataInjection.getSchedulerProvider();
        // Read once here, so each start command picks its branch from this value or from the value
        // an earlier first download set.
        lastUpdateTime = repository.getLastUpdateTime();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The title-data response is chained into a download, and the downloaded body is parsed
        // and saved once it arrives.
        if(lastUpdateTime == 0) { //第一次更新
            repository.fetchCourseTitles(0).a(new Function<Response<CourseTitleData>, SingleSource<ResponseBody>>() {
                @Override
                public SingleSource<ResponseBody> apply(
                        Response<CourseTitleData> response) throws Exception {
                    CourseTitleData courseTitleData = response.data;
                    // Sets the in-memory timestamp before the download; the repository only
                    // receives it when saveCourseTitles runs after a successful parse.
                    lastUpdateTime = courseTitleData.getTimestamp();
                    return repository.downloadCourseTitles(response.data.getTitle());
                }
            }).b(schedulerProvider.io()).a(new SingleObserver<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(ResponseBody body) {
                    parseCourseTitles(body);
                }

                @Override
                public void onError(Throwable e) {
                    FZLogger.error(e.getMessage());
                    stopSelf();
                }

                /**
                 * 解析课程题目
                 */
                public void parseCourseTitles(ResponseBody body) {
                    try {
                        // The JSON parser is looked up through the router; if none is found, the
                        // body is still closed and the service stops without saving.
                        JsonServiceImpl service = (JsonServiceImpl)Router.getInstance()
                                .navigation("/serviceJson/json");
                        if (service != null) {
                            CourseTitleData courseTitleData = service.parseObject(body.string(), CourseTitleData.class);
                            if(courseTitleData != null){
                                // Saves with the timestamp taken from the first response, because
                                // that is where the in-memory field was set.
                                saveCourseTitles(courseTitleData, lastUpdateTime);
                            }else{
                                FZLogger.d(TAG, "courseTitleData = null");
                            }
                        }
                    } catch (IOException | RuntimeException e) {
                        FZLogger.error(e.getMessage());
                    } finally {
                        // Runs after a successful parse and after a parse failure alike, so the
                        // body is released and the service stops in both cases.
                        body.close();
                        stopSelf();
                    }
                }
            });
        }else if(HomeUtil.getServerTime() / 1000 - lastUpdateTime < 86400){ //24小时内更新不请求
            stopSelf();
        }else { //24小时后更新课程标题
            // Requests only the titles changed since the stored timestamp; the response's own
            // timestamp becomes the next stored value.
            repository.fetchCourseTitles(lastUpdateTime)
                    .b(schedulerProvider.io()).a(new SingleObserver<Response<CourseTitleData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(Response<CourseTitleData> response) {
                    handleCourseTitles(response);
                }

                @Override
                public void onError(Throwable e) {
                    FZLogger.error(e.getMessage());
                    stopSelf();
                }

                /**
                 * 处理课程标题
                 */
                public void handleCourseTitles(Response<CourseTitleData> response) {
                    CourseTitleData courseTitleData = response.data;
                    if(courseTitleData != null) {
                        saveCourseTitles(courseTitleData, courseTitleData.getTimestamp());
                    }else {
                        FZLogger.d(TAG, "courseTitleData = null");
                    }
                    // Stops whether the payload was saved or was missing.
                    stopSelf();
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 保存课程题目
     */
    private void saveCourseTitles(@NonNull CourseTitleData courseTitleData, long lastTime) {
        // Course titles are taken before recommended titles, so when an id appears in both lists
        // the course entry is kept.
        List<CourseTitle> courseTitles = courseTitleData.getCourseTitles();
        List<CourseTitle> relativeTitles = courseTitleData.getRecommendTitles();
        List<CourseTitle> list = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        if(courseTitles != null){
            for(CourseTitle title : courseTitles){
                // Skips entries with an empty name and ids already taken. Example: ids 3, 3 and 5,
                // all with names, give two entries, ids 3 and 5.
                if(!FZUtils.isEmpty(title.getName()) && !idList.contains(title.getId())) {
                    list.add(title);
                    idList.add(title.getId());
                }
            }
        }
        if(relativeTitles != null){
            for(CourseTitle title : relativeTitles){
                if(!FZUtils.isEmpty(title.getName()) && !idList.contains(title.getId())) {
                    list.add(title);
                    idList.add(title.getId());
                }
            }
        }
        // An empty result inserts nothing, but the timestamp below is still recorded.
        if(FZUtils.isNotEmpty(list)) {
            repository.insertCourseTitles(list);
        }
        repository.setLastUpdateTime(lastTime);
        FZLogger.d(TAG, "size = " + list.size() + "lastTime = " + lastTime);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any request still running when the service is destroyed, for example after
        // stopSelf.
        disposables.dispose();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound, so binding returns null.
        return null;
    }
}
