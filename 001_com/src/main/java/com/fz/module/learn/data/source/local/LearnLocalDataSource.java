/*
 * Serves cached learn home data from shared preferences as an RxJava Single and writes new cache
 * entries back. One lazily created instance is shared. Its constructor runs router injection, and
 * that injection is the only thing that assigns mJsonService, the parser used when reading the
 * cache.
 */
package com.fz.module.learn.data.source.local;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.home.bean.LearnHomeData;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.JsonServiceImpl;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class LearnLocalDataSource implements ILearnLocalDataSource {
    private static LearnLocalDataSource instance;
    private LearnLocalDataSource() {
        Router.getInstance().inject(this);
    }
    @Autowired(name = "/serviceJson/json")
    JsonServiceImpl mJsonService;

    public static LearnLocalDataSource getInstance() {
        if(instance == null) {
            instance = new LearnLocalDataSource();
        }
        return instance;
    }

    @Override
    public Single<Response<List<LearnHomeData>>> getLearnHomeData(final String key) {
        return Single.create(new SingleOnSubscribe<Response<List<LearnHomeData>>>() {
            @Override
            public void subscribe(SingleEmitter<Response<List<LearnHomeData>>> e) throws Exception {
                Response<List<LearnHomeData>> response = new Response<>();
                String homeData = LearnSharedPreferences.getInstance().getHomeData(key);
                // A stored string yields status 100 with the parsed list. No entry for the key
                // yields status 0 with data left unset. If parsing throws, Single.create delivers
                // the exception as an error instead.
                if(homeData != null) {
                    List<LearnHomeData> list = mJsonService.parseObject(homeData, new TypeToken<List<LearnHomeData>>(){}.getType());
                    response.status = 100;
                    response.data = list;
                }else {
                    response.status = 0;
                }
                e.onSuccess(response);
            }
        });
    }

    @Override
    public void saveHomeData(String key, String value) {
        LearnSharedPreferences.getInstance().putHomeData(key, value);
    }
}
